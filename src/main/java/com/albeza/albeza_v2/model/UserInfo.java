/*
 * Keeps the signed-in user as one lazily created shared instance backed by the preferences.
 * getInstance reads the saved copy on first use, and callers change it through the setters.
 * saveUserInfo writes the whole instance back under USER_INFO. removeUserInfo clears both the
 * cached instance and the saved copy, so the next getInstance starts from an empty user.
 */
package com.albeza.albeza_v2.model;

import com.albeza.albeza_v2.util.PreferenceUtil;

/** The signed-in user, kept in the preferences under PreferenceUtil.USER_INFO. */
public class UserInfo {

    /**
     * Shared by every caller. It is null until the first getInstance and again after
     * removeUserInfo.
     */
    private static UserInfo instance;

    private String userNo, userName, phone, agentName, agentNo;
    /** "0" sales, "1" administrator. */
    private String role;
    private String agentNode, oneAgentNo, agentLevel, handle;

    /** The current user, first read from the preferences; sign-in fills it and saveUserInfo() keeps it. */
    public static UserInfo getInstance() {
        // The preferences are read only when nothing is cached, so setters on the returned object
        // change what later callers see without a new read.
        if (instance == null) instance = getUserInfo2SP();
        return instance;
    }

    public static void saveUserInfo() {
        // Goes through getInstance, so it saves the cached user and builds one first if needed.
        // Changes made through setters reach the preferences only when this runs.
        PreferenceUtil.putValue(PreferenceUtil.USER_INFO, getInstance());
    }

    /** The saved user, or an empty one when nobody is signed in. */
    public static UserInfo getUserInfo2SP() {
        UserInfo saved = (UserInfo) PreferenceUtil.getValue(PreferenceUtil.USER_INFO, null);
        // When the preferences give back null, a fresh UserInfo with every field null is returned
        // instead, so callers never get null.
        return saved != null ? saved : new UserInfo();
    }

    public static void removeUserInfo() {
        // The cache is dropped as well, so the next getInstance reads the preferences again, finds
        // them empty and returns a blank user.
        instance = null;
        PreferenceUtil.remove(PreferenceUtil.USER_INFO);
    }

    public String getUserNo() { return userNo; }
    public void setUserNo(String userNo) { this.userNo = userNo; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getAgentName() { return agentName; }
    public void setAgentName(String agentName) { this.agentName = agentName; }
    public String getAgentNo() { return agentNo; }
    public void setAgentNo(String agentNo) { this.agentNo = agentNo; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public String getAgentNode() { return agentNode; }
    public void setAgentNode(String agentNode) { this.agentNode = agentNode; }
    public String getOneAgentNo() { return oneAgentNo; }
    public void setOneAgentNo(String oneAgentNo) { this.oneAgentNo = oneAgentNo; }
    public String getAgentLevel() { return agentLevel; }
    public void setAgentLevel(String agentLevel) { this.agentLevel = agentLevel; }
    public void setHandle(String handle) { this.handle = handle; }

    @Override
    public String toString() {
        // Lists the identity and agent fields, and leaves phone and handle out.
        return "UserInfo{userNo=" + userNo + ", userName=" + userName + ", agentNo=" + agentNo + ", agentName="
                + agentName + ", role=" + role + ", agentNode=" + agentNode + ", oneAgentNo=" + oneAgentNo
                + ", agentLevel=" + agentLevel + "}";
    }
}
