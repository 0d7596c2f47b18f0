/*
 * Holds a single int with plain accessors; mouth reads 0 until setMouth runs.
 */
package com.pelnora.minshair.entity;

public class SelectmonthEntity {
    private int mouth;

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }
}
