/*
 * Carries one service rate as text, filled field by field through its setters. Only rateType tells
 * a reader which fee fields to look at: fixedRate, single_num_amount, rate, safe_line, capping and
 * the ldr fields. The class itself applies no rule and checks nothing.
 */
package com.albeza.albeza_v2.model;

/** One service rate of the merchant application (PreferenceUtil "Rate"); rateType says which fee fields hold values. */
public class RateInfo {

    /**
     * Every field is a String and starts null. Fee values are not parsed here, so a reader that
     * needs numbers must convert them and must handle null or non-numeric text. Only two ladder
     * rates and one ladder max are held, against the four {max, rate} bands of WithdrawCashInfo.
     */
    private String serviceName, cardType, serviceTime, rateType, serviceId, fixedRate, id, single_num_amount, rate, safe_line, capping, ldr1Rate, ldr1Max, ldr2Rate;

    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getServiceTime() { return serviceTime; }
    public void setServiceTime(String serviceTime) { this.serviceTime = serviceTime; }
    public String getRateType() { return rateType; }
    public void setRateType(String rateType) { this.rateType = rateType; }
    public String getServiceId() { return serviceId; }
    public void setServiceId(String serviceId) { this.serviceId = serviceId; }
    public String getFixedRate() { return fixedRate; }
    public void setFixedRate(String fixedRate) { this.fixedRate = fixedRate; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getSingle_num_amount() { return single_num_amount; }
    public void setSingle_num_amount(String single_num_amount) { this.single_num_amount = single_num_amount; }
    public String getRate() { return rate; }
    public void setRate(String rate) { this.rate = rate; }
    public String getSafe_line() { return safe_line; }
    public void setSafe_line(String safe_line) { this.safe_line = safe_line; }
    public String getCapping() { return capping; }
    public void setCapping(String capping) { this.capping = capping; }
    public String getLdr1Rate() { return ldr1Rate; }
    public void setLdr1Rate(String ldr1Rate) { this.ldr1Rate = ldr1Rate; }
    public String getLdr1Max() { return ldr1Max; }
    public void setLdr1Max(String ldr1Max) { this.ldr1Max = ldr1Max; }
    public String getLdr2Rate() { return ldr2Rate; }
    public void setLdr2Rate(String ldr2Rate) { this.ldr2Rate = ldr2Rate; }
}
