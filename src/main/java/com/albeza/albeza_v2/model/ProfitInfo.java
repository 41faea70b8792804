/*
 * Mutable holder of nine strings for one service row, with a getter and setter per field and null
 * until set. Being Serializable, it can be put in an Intent extra.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** One profit share, rate or other service row of an agent, handed from ProfitInfoActivity to ProfitSetActivity. */
public class ProfitInfo implements Serializable {
    /**
     * inCome keeps its capital C in getInCome and setInCome; flag and serviceType are plain
     * strings with no set of allowed values checked here.
     */
    private String id, agentId, serviceId, serviceName, cardType, tradeTime, inCome, flag, serviceType;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAgentId() { return agentId; }
    public void setAgentId(String agentId) { this.agentId = agentId; }
    public String getServiceId() { return serviceId; }
    public void setServiceId(String serviceId) { this.serviceId = serviceId; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public String getCardType() { return cardType; }
    public void setCardType(String cardType) { this.cardType = cardType; }
    public String getTradeTime() { return tradeTime; }
    public void setTradeTime(String tradeTime) { this.tradeTime = tradeTime; }
    public String getInCome() { return inCome; }
    public void setInCome(String inCome) { this.inCome = inCome; }
    public String getFlag() { return flag; }
    public void setFlag(String flag) { this.flag = flag; }
    public String getServiceType() { return serviceType; }
    public void setServiceType(String serviceType) { this.serviceType = serviceType; }
}
