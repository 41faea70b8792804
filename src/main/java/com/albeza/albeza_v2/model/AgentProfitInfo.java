/*
 * Carries one profit-sharing entry as strings plus one boolean flag, with getters, setters and a
 * toString that prints every field. No constructor is declared, so each instance starts with null
 * strings and a false flag and is filled through setters. Being Serializable, an instance can be
 * written out whole by Java serialization.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class AgentProfitInfo implements Serializable {
    private String bpName;
    private String bpId;
    private String bpType;
    private String remark;
    /**
     * The field is named isApply but its accessors are isApply and setApply, so bean tools reading
     * the accessors see a property called apply, while toString prints it as isApply.
     */
    private boolean isApply;
    private String profitType;
    /**
     * percent and profit are stored as text, so any arithmetic on them needs parsing first;
     * nothing here converts them.
     */
    private String percent;
    private String profit;
    /**
     * Kept as a String rather than a boolean, so what counts as allowed is a text value; no
     * conversion or check happens here.
     */
    private String allowIndividualApply;
    private String groupNo;

    public String getAllowIndividualApply() {
        return allowIndividualApply;
    }

    public void setAllowIndividualApply(String allowIndividualApply) {
        this.allowIndividualApply = allowIndividualApply;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getBpName() {
        return bpName;
    }

    public void setBpName(String bpName) {
        this.bpName = bpName;
    }

    public String getBpId() {
        return bpId;
    }

    public void setBpId(String bpId) {
        this.bpId = bpId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBpType() {
        return bpType;
    }

    public void setBpType(String bpType) {
        this.bpType = bpType;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    /**
     * Builds the text by concatenation, so a null string field prints as null inside the quotes,
     * e.g. bpName='null', while isApply prints bare as true or false.
     */
    @Override
    public String toString() {
        return "AgentProfitInfo{" +
                "bpName='" + bpName + '\'' +
                ", bpId='" + bpId + '\'' +
                ", bpType='" + bpType + '\'' +
                ", remark='" + remark + '\'' +
                ", isApply=" + isApply +
                ", profitType='" + profitType + '\'' +
                ", percent='" + percent + '\'' +
                ", profit='" + profit + '\'' +
                ", allowIndividualApply='" + allowIndividualApply + '\'' +
                ", groupNo='" + groupNo + '\'' +
                '}';
    }
}
