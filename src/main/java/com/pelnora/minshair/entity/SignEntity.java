/*
 * Holds one sign-in slot's text values and an int is_show_button, with plain accessors and no
 * checks or conversion.
 */
package com.pelnora.minshair.entity;

/**
 * A sign-in (punch) slot of the day.
 */
public class SignEntity {
    private String address;
    /**
     * is_show_button is an int, so an unset value reads 0, and callers test it by number.
     */
    private int is_show_button;
    /**
     * place_error and status are kept as raw text and are not decoded here.
     */
    private String place_error;
    /**
     * punch_id is text; compare it with equals.
     */
    private String punch_id;
    private String status;
    private String title;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_show_button() {
        return is_show_button;
    }

    public void setIs_show_button(int is_show_button) {
        this.is_show_button = is_show_button;
    }

    public String getPlace_error() {
        return place_error;
    }

    public void setPlace_error(String place_error) {
        this.place_error = place_error;
    }

    public String getPunch_id() {
        return punch_id;
    }

    public void setPunch_id(String punch_id) {
        this.punch_id = punch_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
