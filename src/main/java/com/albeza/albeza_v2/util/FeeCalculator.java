package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2.model.WithdrawCashInfo;

import java.math.BigDecimal;

/**
 * The fee of a withdrawal from the rules that getWithdrawCashInfo hands back. Rate types use the
 * codes of the app's other rate screens: 1 a fixed fee per withdrawal (singleNumAmount); 2 and 3 a
 * percentage of the amount (rate), not below safeLine and not above capping where they are set;
 * 4 the percentage plus the fixed fee; 5 ladders: the rate of the first band whose max the amount
 * does not pass (a band with no max takes every amount). Rates are percentages: 0.5 is 0.5%.
 */
public class FeeCalculator {

    private static final BigDecimal HUNDRED = new BigDecimal(100);

    /** The fee, rounded to cents; zero for an unknown rate type. Never null. */
    public static BigDecimal calculateFee(WithdrawCashInfo info, BigDecimal amount) {
        // amount must not be null, because every type but 1 and the unknown ones uses it.
        BigDecimal fee = BigDecimal.ZERO;
        // Switching on a null String throws, so a null type becomes a value no case matches, which
        // gives a zero fee.
        String type = info.getRateType() == null ? "" : info.getRateType();
        switch (type) {
            case "1":
                fee = orZero(info.getSingleNumAmount());
                break;
            case "2":
            case "3":
                fee = percent(amount, info.getRate());
                // The floor is applied before the cap, so when safeLine is above capping the cap
                // wins. Example: 1000 at rate 0.5 gives 5; with capping 3 the fee is 3.00.
                if (info.getSafeLine() != null && fee.compareTo(info.getSafeLine()) < 0) {
                    fee = info.getSafeLine();
                }
                if (info.getCapping() != null && fee.compareTo(info.getCapping()) > 0) {
                    fee = info.getCapping();
                }
                break;
            case "4":
                // Type 4 has no floor or cap. Example: 1000 at 0.5 plus a fixed 2 gives 7.00.
                fee = percent(amount, info.getRate()).add(orZero(info.getSingleNumAmount()));
                break;
            case "5":
                BigDecimal rate = null;
                // A band without a rate is skipped. If no band fits, the last rated band's rate is
                // used, and with no rate at all the fee is zero. Example: maxes 1000/5000 with
                // rates 0.6/0.5 give 3000 a fee of 15.00.
                for (BigDecimal[] ladder : info.getLadders()) {
                    if (ladder[1] != null) {
                        rate = ladder[1];
                        if (ladder[0] == null || amount.compareTo(ladder[0]) <= 0) {
                            break;
                        }
                    }
                }
                fee = percent(amount, rate);
                break;
        }
        // Rounding happens only here, half up, so 0.125 becomes 0.13.
        return fee.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    private static BigDecimal percent(BigDecimal amount, BigDecimal rate) {
        // divide without a scale is exact here, since dividing by 100 always terminates.
        return amount.multiply(orZero(rate)).divide(HUNDRED);
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }
}
