/*
 * Immutable row of three strings, fixed by the constructor in the order name, product, status and
 * only read afterwards.
 */
package com.albeza.albeza_v2.model;

/** One row of an order query result. */
public class OrderResult {

    private final String name, product, status;

    public OrderResult(String name, String product, String status) {
        this.name = name;
        this.product = product;
        this.status = status;
    }

    public String getName() { return name; }

    public String getProduct() { return product; }

    public String getStatus() { return status; }
}
