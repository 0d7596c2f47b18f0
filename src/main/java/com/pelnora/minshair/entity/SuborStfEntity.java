package com.pelnora.minshair.entity;

/**
 * A subordinate staff member and the department they belong to.
 */
public class SuborStfEntity {
    private String departname;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartname() {
        return departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }
}
