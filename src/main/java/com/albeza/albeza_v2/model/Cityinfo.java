package com.albeza.albeza_v2.model;

/** A province, city or county of the area picker: its code and its name. */
public class Cityinfo {

    /**
     * The code is a String, so any leading zeros survive.
     */
    private String id;
    private String city_name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getCity_name() { return city_name; }
    public void setCity_name(String city_name) { this.city_name = city_name; }
}
