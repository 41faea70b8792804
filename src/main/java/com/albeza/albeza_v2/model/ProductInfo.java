package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** One business product row of ProductListAdapter. */
public class ProductInfo implements Serializable {
    /**
     * Only getters exist, and both values are strings.
     */
    private String proName, explain;
    public String getProName() { return proName; }
    public String getExplain() { return explain; }
}
