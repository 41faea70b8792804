/*
 * A plain mutable holder for the agent-adding form. It has nineteen string fields, each with one
 * getter and one setter that store and return the value as given, and each is null until set. It
 * is not Serializable, so it cannot go into a Bundle as is. Nothing here checks that any field is
 * filled or well formed.
 */
package com.albeza.albeza_v2.model;

/** The new agent being added, kept between the add-agent steps (PreferenceUtil "agentAddInfo"). */
public class AgentAddInfo {

    /**
     * account_city and account_province are kept apart from the agent's own city and province, and
     * their underscored names carry into the accessors getAccount_city and getAccount_province.
     */
    private String accountName, accountNo, accountType, account_city, account_province, bankName, cnapsNo, idNo, zh, zhArea, address, agentName, area, city, email, phone, province, saleName, userName;

    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountNo() { return accountNo; }
    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }
    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public String getAccount_city() { return account_city; }
    public void setAccount_city(String account_city) { this.account_city = account_city; }
    public String getAccount_province() { return account_province; }
    public void setAccount_province(String account_province) { this.account_province = account_province; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getCnapsNo() { return cnapsNo; }
    public void setCnapsNo(String cnapsNo) { this.cnapsNo = cnapsNo; }
    public String getIdNo() { return idNo; }
    public void setIdNo(String idNo) { this.idNo = idNo; }
    public String getZh() { return zh; }
    public void setZh(String zh) { this.zh = zh; }
    public String getZhArea() { return zhArea; }
    public void setZhArea(String zhArea) { this.zhArea = zhArea; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAgentName() { return agentName; }
    public void setAgentName(String agentName) { this.agentName = agentName; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    /**
     * Setters do no trimming or format check, so a phone or email is stored exactly as passed.
     */
    public void setPhone(String phone) { this.phone = phone; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getSaleName() { return saleName; }
    public void setSaleName(String saleName) { this.saleName = saleName; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
}
