/*
 * Holds the balance and fee rules of one withdrawal as BigDecimal values, with rateType as text
 * choosing which of them apply. The ladder fields have setters only. They are read together
 * through getLadders, which packs them into four {max, rate} pairs for the band search in
 * FeeCalculator.
 */
package com.albeza.albeza_v2.model;

import java.math.BigDecimal;

/** The balance and fee rules of a withdrawal (getWithdrawCashInfo), as FeeCalculator reads them. */
public class WithdrawCashInfo {

    private String rateType;
    /**
     * Any of these may stay null when the rate type does not use it; FeeCalculator reads a null
     * amount or rate as zero and skips a null safeLine or capping.
     */
    private BigDecimal avaliBalance, singleNumAmount, rate, capping, safeLine;
    private BigDecimal ladder1Rate, ladder1Max, ladder2Rate, ladder2Max, ladder3Rate, ladder3Max, ladder4Rate, ladder4Max;

    public BigDecimal getAvaliBalance() { return avaliBalance; }
    public void setAvaliBalance(BigDecimal avaliBalance) { this.avaliBalance = avaliBalance; }
    public String getRateType() { return rateType; }
    public void setRateType(String rateType) { this.rateType = rateType; }
    public BigDecimal getSingleNumAmount() { return singleNumAmount; }
    public void setSingleNumAmount(BigDecimal singleNumAmount) { this.singleNumAmount = singleNumAmount; }
    public BigDecimal getRate() { return rate; }
    public void setRate(BigDecimal rate) { this.rate = rate; }
    public BigDecimal getCapping() { return capping; }
    public void setCapping(BigDecimal capping) { this.capping = capping; }
    public BigDecimal getSafeLine() { return safeLine; }
    public void setSafeLine(BigDecimal safeLine) { this.safeLine = safeLine; }
    public void setLadder1Rate(BigDecimal ladder1Rate) { this.ladder1Rate = ladder1Rate; }
    public void setLadder1Max(BigDecimal ladder1Max) { this.ladder1Max = ladder1Max; }
    public void setLadder2Rate(BigDecimal ladder2Rate) { this.ladder2Rate = ladder2Rate; }
    public void setLadder2Max(BigDecimal ladder2Max) { this.ladder2Max = ladder2Max; }
    public void setLadder3Rate(BigDecimal ladder3Rate) { this.ladder3Rate = ladder3Rate; }
    public void setLadder3Max(BigDecimal ladder3Max) { this.ladder3Max = ladder3Max; }
    public void setLadder4Rate(BigDecimal ladder4Rate) { this.ladder4Rate = ladder4Rate; }
    public void setLadder4Max(BigDecimal ladder4Max) { this.ladder4Max = ladder4Max; }

    /** The ladders as {max, rate} pairs, lowest first. */
    public BigDecimal[][] getLadders() {
        // Builds a new array on each call, ordered band 1 to 4, with max at index 0 and rate at
        // index 1. Null entries are kept as they are: FeeCalculator skips a band whose rate is
        // null and treats a null max as taking every amount. For example, ladder1Max 1000 and
        // ladder1Rate 0.5 give a first pair of {1000, 0.5}.
        return new BigDecimal[][]{{ladder1Max, ladder1Rate}, {ladder2Max, ladder2Rate}, {ladder3Max, ladder3Rate}, {ladder4Max, ladder4Rate}};
    }

    @Override
    public String toString() {
        // Prints each ladder as max/rate, so a band that was never set shows as null/null.
        return "WithdrawCashInfo{avaliBalance=" + avaliBalance + ", rateType=" + rateType + ", singleNumAmount=" + singleNumAmount
                + ", rate=" + rate + ", capping=" + capping + ", safeLine=" + safeLine + ", ladders=" + ladder1Max + "/" + ladder1Rate
                + ", " + ladder2Max + "/" + ladder2Rate + ", " + ladder3Max + "/" + ladder3Rate + ", " + ladder4Max + "/" + ladder4Rate + "}";
    }
}
