/*
 * Holds one application record: agent name and number, device name, a numeric handle state and the
 * application time kept as text. Every field is filled only through setters.
 */
package com.albeza.albeza_v2.model;

public class ApplyForInfo {
    private String agentName;
    private String agentNO;
    private String deviceName;
    /**
     * Being an int, it reads 0 until set and never null, so a stored 0 cannot be told apart from a
     * value that was never set.
     */
    private int handleState;
    private String applyTime;

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentNO() {
        return agentNO;
    }

    public void setAgentNO(String agentNO) {
        this.agentNO = agentNO;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getHandleState() {
        return handleState;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }
}
