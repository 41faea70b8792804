/*
 * Immutable row of three strings fixed by the constructor in the order device, title, order
 * number; swapped arguments would still compile.
 */
package com.albeza.albeza_v2.model;

/** One business opportunity row of the grab list. */
public class GrabBisInfo {

    private final String device, title, orderNo;

    public GrabBisInfo(String device, String title, String orderNo) {
        this.device = device;
        this.title = title;
        this.orderNo = orderNo;
    }

    public String getDevice() { return device; }

    public String getTitle() { return title; }

    public String getOrderNo() { return orderNo; }
}
