/*
 * A plain mutable holder of eleven strings for one service limit; every setter stores its value as
 * given, and every field is null until set.
 */
package com.albeza.albeza_v2.model;

/** One service limit of the merchant application (PreferenceUtil "Limit"). */
public class LimitInfo {

    /**
     * Amounts and counts are kept as strings, so no parsing, rounding or range check happens here;
     * callers must convert them before comparing.
     */
    private String serviceName, cardType, serviceTime, minAmount, countAmount, dayAmount, dayCardAmount, dayCardConut, serviceId, fixedQuota, id;

    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getServiceTime() { return serviceTime; }
    public void setServiceTime(String serviceTime) { this.serviceTime = serviceTime; }
    public String getMinAmount() { return minAmount; }
    public void setMinAmount(String minAmount) { this.minAmount = minAmount; }
    public String getCountAmount() { return countAmount; }
    public void setCountAmount(String countAmount) { this.countAmount = countAmount; }
    public String getDayAmount() { return dayAmount; }
    public void setDayAmount(String dayAmount) { this.dayAmount = dayAmount; }
    public String getDayCardAmount() { return dayCardAmount; }
    public void setDayCardAmount(String dayCardAmount) { this.dayCardAmount = dayCardAmount; }
    /**
     * The field, getter and setter all keep the spelling dayCardConut, so a rename must change all
     * three together.
     */
    public String getDayCardConut() { return dayCardConut; }
    public void setDayCardConut(String dayCardConut) { this.dayCardConut = dayCardConut; }
    public String getServiceId() { return serviceId; }
    public void setServiceId(String serviceId) { this.serviceId = serviceId; }
    public String getFixedQuota() { return fixedQuota; }
    public void setFixedQuota(String fixedQuota) { this.fixedQuota = fixedQuota; }
    /**
     * id and serviceId are separate fields; setting one leaves the other unchanged.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
