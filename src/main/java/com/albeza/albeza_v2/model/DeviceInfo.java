/*
 * Describes one device and its links to an agent and a merchant as fourteen strings and one
 * boolean selection flag. It has getters, setters and a toString listing all fifteen fields. No
 * constructor is declared, so every string starts null and the flag false. Being Serializable, a
 * whole instance can pass through Java serialization.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    /**
     * By the JavaBeans naming rule, a name whose first two letters are capitals is kept as is, so
     * getSN and setSN expose a property called SN, not sN.
     */
    private String SN;
    private String pasm;
    private String terminal;
    private String state;
    private String model;
    /**
     * startTime and createTime are plain text; no format is checked or parsed here.
     */
    private String startTime;
    private String createTime;
    private String agentName;
    private String agentNo;
    private String merchantNo;
    private String merchantName;
    /**
     * canIssue and canRecycle are Strings, not booleans, so reading them means comparing text, and
     * null means unset.
     */
    private String canIssue;
    private String canRecycle;
    /**
     * A primitive boolean, so it is false until setIscheck is called; its getter is isIscheck,
     * giving a bean property named ischeck.
     */
    private boolean ischeck;
    private String activityName;

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }


    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }


    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPasm() {
        return pasm;
    }

    public void setPasm(String pasm) {
        this.pasm = pasm;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCanIssue() {
        return canIssue;
    }

    public void setCanIssue(String canIssue) {
        this.canIssue = canIssue;
    }

    public String getCanRecycle() {
        return canRecycle;
    }

    public void setCanRecycle(String canRecycle) {
        this.canRecycle = canRecycle;
    }

    /**
     * Joins the fields by concatenation in declaration order; ischeck prints bare as true or
     * false, while each string field is wrapped in single quotes, so a null one shows as 'null'.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "SN='" + SN + '\'' +
                ", pasm='" + pasm + '\'' +
                ", terminal='" + terminal + '\'' +
                ", state='" + state + '\'' +
                ", model='" + model + '\'' +
                ", startTime='" + startTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", agentName='" + agentName + '\'' +
                ", agentNo='" + agentNo + '\'' +
                ", merchantNo='" + merchantNo + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", canIssue='" + canIssue + '\'' +
                ", canRecycle='" + canRecycle + '\'' +
                ", ischeck=" + ischeck +
                ", activityName='" + activityName + '\'' +
                '}';
    }
}
