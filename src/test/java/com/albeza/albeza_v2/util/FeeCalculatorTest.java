/*
 * Builds a WithdrawCashInfo for each rate type and compares the fee's string form. Type 1 is a
 * fixed amount, 2 a percentage, 3 a percentage held between safe line and cap, 4 a percentage plus
 * the fixed amount, and 5 a ladder of bands. With no type set, the fee is zero.
 */
package com.albeza.albeza_v2.util;

import static org.junit.Assert.assertEquals;

import com.albeza.albeza_v2.model.WithdrawCashInfo;

import java.math.BigDecimal;

import org.junit.Test;

/** The fee shown before a withdrawal, for each rate type the fee rules carry. */
public class FeeCalculatorTest {

    /**
     * toString keeps the scale, so "3.00" also checks that the fee carries two decimals.
     */
    private static String fee(WithdrawCashInfo info, String amount) {
        return FeeCalculator.calculateFee(info, new BigDecimal(amount)).toString();
    }

    @Test
    public void fixedFeeWhateverTheAmount() {
        WithdrawCashInfo info = new WithdrawCashInfo();
        info.setRateType("1");
        info.setSingleNumAmount(new BigDecimal("3"));
        assertEquals("3.00", fee(info, "10"));
        assertEquals("3.00", fee(info, "9000"));
    }

    @Test
    public void rateKeptBetweenSafeLineAndCappingOrPlusTheFixedFee() {
        WithdrawCashInfo info = new WithdrawCashInfo();
        info.setRateType("3");
        info.setRate(new BigDecimal("0.5"));
        info.setSafeLine(new BigDecimal("2"));
        info.setCapping(new BigDecimal("20"));
        // 0.5% of 100 is 0.50, raised to the safe line of 2. Of 1000 it is 5. Of 10000 it is 50,
        // cut to the cap of 20.
        assertEquals("2.00", fee(info, "100"));
        assertEquals("5.00", fee(info, "1000"));
        assertEquals("20.00", fee(info, "10000"));
        info.setRateType("2");
        info.setSafeLine(null);
        info.setCapping(null);
        // With no bounds, 0.5% of 125 is 0.625, rounded up to 0.63. Type 4 then adds the fixed 3.
        assertEquals("0.63", fee(info, "125"));
        info.setRateType("4");
        info.setSingleNumAmount(new BigDecimal("3"));
        assertEquals("3.63", fee(info, "125"));
    }

    @Test
    public void eachLadderBandTakesItsOwnRate() {
        WithdrawCashInfo info = new WithdrawCashInfo();
        info.setRateType("5");
        info.setLadder1Max(new BigDecimal("1000"));
        info.setLadder1Rate(new BigDecimal("1"));
        info.setLadder2Max(new BigDecimal("5000"));
        info.setLadder2Rate(new BigDecimal("0.8"));
        info.setLadder3Max(new BigDecimal("10000"));
        info.setLadder3Rate(new BigDecimal("0.6"));
        info.setLadder4Rate(new BigDecimal("0.5"));
        // A band's max is inclusive, so 1000 takes 1% (10) and 10000 takes 0.6% (60). For 2000 the
        // fee is 16, which is 0.8% of the whole amount, not 10 + 8 = 18 split by band. 20000 is
        // past band 3 and takes 0.5%.
        assertEquals("10.00", fee(info, "1000"));
        assertEquals("16.00", fee(info, "2000"));
        assertEquals("60.00", fee(info, "10000"));
        assertEquals("100.00", fee(info, "20000"));
    }

    @Test
    public void unknownRateTypeCostsNothing() {
        WithdrawCashInfo info = new WithdrawCashInfo();
        assertEquals("0.00", fee(info, "100"));
    }
}
