/*
 * Mutable holder of five strings for one merchant row, null until set; merchantsearchtype shares
 * its name with the field in MerchantQueryCri, but nothing here links the two.
 */
package com.albeza.albeza_v2.model;

/** One merchant of a merchant super query. */
public class MerchantInfo {

    private String name, no, phone, state, merchantsearchtype;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNo() { return no; }
    public void setNo(String no) { this.no = no; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getMerchantsearchtype() { return merchantsearchtype; }
    public void setMerchantsearchtype(String merchantsearchtype) { this.merchantsearchtype = merchantsearchtype; }
}
