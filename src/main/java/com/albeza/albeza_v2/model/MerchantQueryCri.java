/*
 * Holds the seventeen string criteria of a merchant search; being Serializable, it can travel in a
 * Bundle to the result screen. Getters return exactly what the setters stored.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** The criteria of a merchant super query, read by QueryResultActivity; an empty field matches all. */
public class MerchantQueryCri implements Serializable {

    /**
     * Every field starts as an empty string rather than null, so criteria that are never set still
     * read back as empty; a setter handed null, though, stores null.
     */
    private String agentNode = "", phone = "", deviceName = "", tradeStartTime = "", tradeEndTime = "", tradeMinMoney = "", tradeMaxMoney = "", tradeMinCount = "", tradeMaxCount = "", province = "", city = "", district = "", intoStartTime = "", intoEndTime = "", merchantStatus = "", noOpenDevice = "", merchantsearchtype = "";

    public String getAgentNode() { return agentNode; }
    public void setAgentNode(String agentNode) { this.agentNode = agentNode; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    /**
     * Time, money, count and into-time criteria each come as a start/end or min/max pair of
     * independent fields; nothing here checks that the lower end is not above the upper.
     */
    public String getTradeStartTime() { return tradeStartTime; }
    public void setTradeStartTime(String tradeStartTime) { this.tradeStartTime = tradeStartTime; }
    public String getTradeEndTime() { return tradeEndTime; }
    public void setTradeEndTime(String tradeEndTime) { this.tradeEndTime = tradeEndTime; }
    /**
     * Money and counts are kept as text, so a value such as "100.5" is passed on unparsed.
     */
    public String getTradeMinMoney() { return tradeMinMoney; }
    public void setTradeMinMoney(String tradeMinMoney) { this.tradeMinMoney = tradeMinMoney; }
    public String getTradeMaxMoney() { return tradeMaxMoney; }
    public void setTradeMaxMoney(String tradeMaxMoney) { this.tradeMaxMoney = tradeMaxMoney; }
    public String getTradeMinCount() { return tradeMinCount; }
    public void setTradeMinCount(String tradeMinCount) { this.tradeMinCount = tradeMinCount; }
    public String getTradeMaxCount() { return tradeMaxCount; }
    public void setTradeMaxCount(String tradeMaxCount) { this.tradeMaxCount = tradeMaxCount; }
    /**
     * Province, city and district are separate strings, with no check that they belong together.
     */
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getIntoStartTime() { return intoStartTime; }
    public void setIntoStartTime(String intoStartTime) { this.intoStartTime = intoStartTime; }
    public String getIntoEndTime() { return intoEndTime; }
    public void setIntoEndTime(String intoEndTime) { this.intoEndTime = intoEndTime; }
    public String getMerchantStatus() { return merchantStatus; }
    public void setMerchantStatus(String merchantStatus) { this.merchantStatus = merchantStatus; }
    /**
     * noOpenDevice and merchantStatus are free strings; no set of allowed values is enforced here.
     */
    public String getNoOpenDevice() { return noOpenDevice; }
    public void setNoOpenDevice(String noOpenDevice) { this.noOpenDevice = noOpenDevice; }
    public String getMerchantsearchtype() { return merchantsearchtype; }
    public void setMerchantsearchtype(String merchantsearchtype) { this.merchantsearchtype = merchantsearchtype; }
}
