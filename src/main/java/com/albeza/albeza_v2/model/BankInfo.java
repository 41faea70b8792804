package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** A bank branch: its name and its CNAPS number (联行行号). */
public class BankInfo implements Serializable {

    /**
     * Both fields are final and set only by the constructor, so a branch never changes once it has
     * been made.
     */
    private final String bank_name, cnaps_no;

    public BankInfo(String bank_name, String cnaps_no) {
        this.bank_name = bank_name;
        this.cnaps_no = cnaps_no;
    }

    public String getBank_name() { return bank_name; }
    public String getCnaps_no() { return cnaps_no; }
}
