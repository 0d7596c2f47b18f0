/*
 * Holds one arranged day as two strings, its id and day_start, with plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A day that has lessons arranged.
 */
public class ArrangeBean {
    private String day_start;
    private String id;

    public String getDay_start() {
        return day_start;
    }

    public void setDay_start(String day_start) {
        this.day_start = day_start;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
