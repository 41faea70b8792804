/*
 * Mutable holder of five strings for one staff row: each setter stores its value as given, each
 * getter returns it, and fields are null until set. It is not Serializable, so it cannot be put in
 * an Intent extra directly.
 */
package com.albeza.albeza_v2.model;

/**
 * A staff member of the agent, as the staff list shows it.
 */
public class PersonInfo {
    private String name;
    private String phone;
    private String email;
    private String role;
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
