/*
 * Holds the text fields of a single trade row as a plain bean. Every field is a String, so amounts
 * and times keep whatever form they were set in; nothing here parses or checks them.
 */
package com.albeza.albeza_v2.model;

/** One trade of a merchant or trade query. */
public class QueryResult {

    /**
     * All seven fields start null until a setter runs, and sum and tradeTime are text, not numbers
     * or dates.
     */
    private String device, name, orderNumber, serviceName, state, sum, tradeTime;

    public String getDevice() { return device; }
    public void setDevice(String device) { this.device = device; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getSum() { return sum; }
    public void setSum(String sum) { this.sum = sum; }
    public String getTradeTime() { return tradeTime; }
    public void setTradeTime(String tradeTime) { this.tradeTime = tradeTime; }
}
