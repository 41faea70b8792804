/*
 * Holds one agent's details as six plain string fields, with a getter and setter for each and no
 * checks. Any value, including null, is stored and returned exactly as set. An instance starts
 * either empty or from four of the fields.
 */
package com.albeza.albeza_v2.model;

public class AgentInfo {
    private String agentName;
    private String name;
    private String phone;
    private String state;
    private String agentNode;
    private String agentNum;

    /**
     * Leaves every field null until a setter is called.
     */
    public AgentInfo() {
    }

    /**
     * Fills agentName, name, phone and state only; agentNode and agentNum stay null until their
     * setters are called.
     */
    public AgentInfo(String agentName, String name, String phone, String state) {
        this.agentName = agentName;
        this.name = name;
        this.phone = phone;
        this.state = state;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getName() {
        return name;
    }

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public String getAgentNode() {
        return agentNode;
    }

    public void setAgentNode(String agentNode) {
        this.agentNode = agentNode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
