/*
 * Holds five strings of one account movement, with getters only and no setters or constructor;
 * being Serializable, it can be put in an Intent or Bundle.
 */
package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** One account movement row of AccountAdapter. */
public class AccountInfo implements Serializable {
    private String time, income, sum, useSum, digest;
    public String getTime() { return time; }
    public String getIncome() { return income; }
    public String getSum() { return sum; }
    public String getUseSum() { return useSum; }
    public String getDigest() { return digest; }
}
