/*
 * Wraps a single head_pic string with a getter and setter.
 */
package com.pelnora.minshair.entity;

/**
 * A head picture.
 */
public class HeadImageEntity {
    private String head_pic;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
