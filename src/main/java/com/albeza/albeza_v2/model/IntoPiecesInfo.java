/*
 * A plain mutable holder for the merchant application form. It has twenty string fields, each with
 * a getter and setter that store the value as passed, and each is null until set. It is not
 * Serializable, so it cannot go into a Bundle directly, and it checks no field.
 */
package com.albeza.albeza_v2.model;

/** The merchant application being filled in, kept between its steps (PreferenceUtil "IntoPiecesInfo"). */
public class IntoPiecesInfo {

    /**
     * bisType and bisTypeNo, like bankName and cnapsNo, are separate fields, so setting one does
     * not update the other.
     */
    private String accountName, accountNo, accountType, address, area, bankName, bisType, bisTypeNo, cnapsNo, industry, mcc, merchantName, sno, zh, zhAddress, idCardNo, legalPerson, merPhone, proId, merchantType;

    public String getMerchantType() { return merchantType; }
    public void setMerchantType(String merchantType) { this.merchantType = merchantType; }
    public String getAccountName() { return accountName; }
    public void setAccountName(String accountName) { this.accountName = accountName; }
    public String getAccountNo() { return accountNo; }
    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }
    public String getAccountType() { return accountType; }
    public void setAccountType(String accountType) { this.accountType = accountType; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBisType() { return bisType; }
    public void setBisType(String bisType) { this.bisType = bisType; }
    public String getBisTypeNo() { return bisTypeNo; }
    public void setBisTypeNo(String bisTypeNo) { this.bisTypeNo = bisTypeNo; }
    /**
     * cnapsNo holds the same kind of branch number that BankInfo pairs with a bank name.
     */
    public String getCnapsNo() { return cnapsNo; }
    public void setCnapsNo(String cnapsNo) { this.cnapsNo = cnapsNo; }
    public String getIndustry() { return industry; }
    public void setIndustry(String industry) { this.industry = industry; }
    public String getMcc() { return mcc; }
    public void setMcc(String mcc) { this.mcc = mcc; }
    public String getMerchantName() { return merchantName; }
    public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
    public String getSno() { return sno; }
    public void setSno(String sno) { this.sno = sno; }
    public String getZh() { return zh; }
    public void setZh(String zh) { this.zh = zh; }
    public String getZhAddress() { return zhAddress; }
    public void setZhAddress(String zhAddress) { this.zhAddress = zhAddress; }
    /**
     * Identity number, legal person and merchant phone are stored unchecked, as typed.
     */
    public String getIdCardNo() { return idCardNo; }
    public void setIdCardNo(String idCardNo) { this.idCardNo = idCardNo; }
    public String getLegalPerson() { return legalPerson; }
    public void setLegalPerson(String legalPerson) { this.legalPerson = legalPerson; }
    public String getMerPhone() { return merPhone; }
    public void setMerPhone(String merPhone) { this.merPhone = merPhone; }
    public String getProId() { return proId; }
    public void setProId(String proId) { this.proId = proId; }
}
