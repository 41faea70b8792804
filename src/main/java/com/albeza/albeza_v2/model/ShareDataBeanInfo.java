/*
 * Holds one profit-share setting for a service as ten strings, with a getter and setter for each
 * and no other logic. No constructor is declared, so every field starts null. It is Serializable
 * but declares no toString, so printing it shows only the class name and hash code.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class ShareDataBeanInfo implements Serializable {
    private String bpName;
    private String serviceType;
    /**
     * Kept as text, so a value such as 0.5 is stored exactly as supplied; no parsing or range
     * check happens here.
     */
    private String shareProfitPercent;//分润值
    private String cardType;
    private String holidaysMark;//节假日标识
    private String profitType;//分润类型
    private String costRateType;//成本价类型
    private String serviceId;
    /**
     * Free text with no number or range check, so an empty string or null is kept as given.
     */
    private String cost;
    /**
     * Stored on its own and not derived from serviceType, so the two change only when each setter
     * is called.
     */
    private String serviceTypeName;

    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getHolidaysMark() {
        return holidaysMark;
    }

    public void setHolidaysMark(String holidaysMark) {
        this.holidaysMark = holidaysMark;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getShareProfitPercent() {
        return shareProfitPercent;
    }

    public void setShareProfitPercent(String shareProfitPercent) {
        this.shareProfitPercent = shareProfitPercent;
    }

    public String getCostRateType() {
        return costRateType;
    }

    public void setCostRateType(String costRateType) {
        this.costRateType = costRateType;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }
}
