package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** One bank branch: its name and its CNAPS number, as getBankAndCnap lists them. */
public class BankInfo implements Serializable {
    private String bank_name, cnaps_no;

    public BankInfo(String bank_name, String cnaps_no) {
        this.bank_name = bank_name;
        this.cnaps_no = cnaps_no;
    }

    public String getBank_name() { return bank_name; }
    public String getCnaps_no() { return cnaps_no; }
}
