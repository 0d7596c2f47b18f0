/*
 * Carries one meeting-room booking as six text fields, with date, begin_time and end_time stored
 * separately. Nothing checks that end_time comes after begin_time or that any of them is well
 * formed.
 */
package com.pelnora.minshair.entity;

/**
 * A booking of a meeting room. users holds the attendees as JSON text.
 */
public class MettingRoomTimeEntity {
    private String begin_time;
    private String date;
    private String end_time;
    private String name;
    private String theme;
    /**
     * Because users stays raw text, it is decoded only when a caller parses it, so malformed
     * content surfaces at that point rather than when it is set.
     */
    private String users;

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }
}
