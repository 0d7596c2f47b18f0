/*
 * Pairs a text name with an int value; a new instance has a null name and a value of 0 until the
 * setters run.
 */
package com.pelnora.minshair.entity;

/**
 * A named amount of points.
 */
public class InteralEntity {
    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
