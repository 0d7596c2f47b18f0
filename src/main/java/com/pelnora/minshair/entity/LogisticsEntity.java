/*
 * Holds one tracking step as two text fields, context and time; both stay null until set, and
 * neither is parsed or checked.
 */
package com.pelnora.minshair.entity;

/**
 * One step of a parcel's way.
 */
public class LogisticsEntity {
    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
