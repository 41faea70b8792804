package com.albeza.albeza_v2.model;

import java.io.Serializable;

/** One staff member row of PersonAdapter. */
public class PersonInfo implements Serializable {
    private String name, phone, email, role, state;
    public String getName() { return name; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getRole() { return role; }
    public String getState() { return state; }
}
