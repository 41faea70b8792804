/*
 * Holds the settings of one cash-back activity as strings. Four amount-like fields start at "0",
 * so a fresh instance reads zero amounts instead of null. The activity identifiers and the
 * transaction amount start null. Setters overwrite any field without checks.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class HappyReturnInfo implements Serializable {
    /**
     * Starts at "0", so a parse such as new BigDecimal(getRepeatRegisterAmount()) on a fresh
     * instance gives 0 rather than failing on null; passing null to the setter removes that
     * guarantee.
     */
    private String  repeatRegisterAmount="0";//重复注册奖励现金
    private String  repeatRegisterRatio="0";//重复注册奖励信用卡预估额度
    private String  activityTypeNo;//活动类型编码
    private String activityTypeName;
    private String activityCode ;
    /**
     * Unlike the amounts around it, no default is given, so it reads null until set.
     */
    private String transAmount; //返现条件 金额
    private String cashBackAmount="0";//返现现金
    /**
     * Defaults to "0" like the cash amounts; it is stored as text, so its scale is whatever the
     * value passed to the setter carries.
     */
    private String taxRate="0";
    public String getRepeatRegisterAmount() {
        return repeatRegisterAmount;
    }

    public void setRepeatRegisterAmount(String repeatRegisterAmount) {
        this.repeatRegisterAmount = repeatRegisterAmount;
    }

    public String getRepeatRegisterRatio() {
        return repeatRegisterRatio;
    }

    public void setRepeatRegisterRatio(String repeatRegisterRatio) {
        this.repeatRegisterRatio = repeatRegisterRatio;
    }

    public String getActivityTypeNo() {
        return activityTypeNo;
    }

    public void setActivityTypeNo(String activityTypeNo) {
        this.activityTypeNo = activityTypeNo;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public String getCashBackAmount() {
        return cashBackAmount;
    }

    public void setCashBackAmount(String cashBackAmount) {
        this.cashBackAmount = cashBackAmount;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
