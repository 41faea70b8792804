/*
 * Bundles the filters of a trade search as strings, so the whole set can be passed as one
 * serialized object. Each setter replaces one filter. Nothing checks that a start comes before an
 * end, or that the min money is below the max.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** The criteria of a trade super query, read by QueryResultActivity; an empty field matches all. */
public class TradeQueryCri implements Serializable {

    /**
     * Every filter starts as an empty string rather than null, which is the value that matches
     * all. A setter given null replaces that default, so pass "" to clear a filter. Money bounds
     * and times are plain text, so their format is whatever the caller sets.
     */
    private String agentNode = "", agentName = "", tradeStartTime = "", tradeEndTime = "", tradeMinMoney = "", tradeMaxMoney = "", cardType = "", cardNum = "", phone = "", merchantName = "", deviceName = "", tradeStatus = "", time = "", intoStartTime = "", intoEndTime = "";

    public String getAgentNode() { return agentNode; }
    public void setAgentNode(String agentNode) { this.agentNode = agentNode; }
    public String getAgentName() { return agentName; }
    public void setAgentName(String agentName) { this.agentName = agentName; }
    public String getTradeStartTime() { return tradeStartTime; }
    public void setTradeStartTime(String tradeStartTime) { this.tradeStartTime = tradeStartTime; }
    public String getTradeEndTime() { return tradeEndTime; }
    public void setTradeEndTime(String tradeEndTime) { this.tradeEndTime = tradeEndTime; }
    public String getTradeMinMoney() { return tradeMinMoney; }
    public void setTradeMinMoney(String tradeMinMoney) { this.tradeMinMoney = tradeMinMoney; }
    public String getTradeMaxMoney() { return tradeMaxMoney; }
    public void setTradeMaxMoney(String tradeMaxMoney) { this.tradeMaxMoney = tradeMaxMoney; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getCardNum() { return cardNum; }
    public void setCardNum(String cardNum) { this.cardNum = cardNum; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getDeviceName() { return deviceName; }
    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
    public String getTradeStatus() { return tradeStatus; }
    public void setTradeStatus(String tradeStatus) { this.tradeStatus = tradeStatus; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getIntoStartTime() { return intoStartTime; }
    public void setIntoStartTime(String intoStartTime) { this.intoStartTime = intoStartTime; }
    public String getIntoEndTime() { return intoEndTime; }
    public void setIntoEndTime(String intoEndTime) { this.intoEndTime = intoEndTime; }
}
