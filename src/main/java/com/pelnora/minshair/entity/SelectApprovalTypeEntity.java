/*
 * Holds one text value, title, with a plain getter and setter.
 */
package com.pelnora.minshair.entity;

/**
 * An approval type.
 */
public class SelectApprovalTypeEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
