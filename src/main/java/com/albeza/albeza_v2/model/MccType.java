package com.albeza.albeza_v2.model;

/** A merchant category: its name and its code. */
public class MccType {

    /**
     * Only getters exist, and nothing in this class sets the fields.
     */
    private String sysName, sysValue;

    public String getSysName() { return sysName; }
    public String getSysValue() { return sysValue; }
}
