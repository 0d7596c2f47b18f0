/*
 * Holds one sign-in record's values, eleven as text and is_show_button as an int, each behind a
 * plain getter and setter with no checks or conversion.
 */
package com.pelnora.minshair.entity;

/**
 * A sign-in record.
 */
public class SignRecordEntity {
    private String company_name;
    /**
     * created_at, day and time are three separate strings; nothing here builds one from another or
     * keeps them in step.
     */
    private String created_at;
    private String day;
    private String id;
    /**
     * An int, so an unset value reads 0 rather than null.
     */
    private int is_show_button;
    private String place_error;
    /**
     * punch_address is separate from company_name; both are plain text.
     */
    private String punch_address;
    /**
     * punch_id and id are separate text values; nothing here links them.
     */
    private String punch_id;
    /**
     * status is raw text and is not decoded here.
     */
    private String status;
    private String time;
    /**
     * type and typename are stored apart; nothing here derives typename from type, so setting one
     * leaves the other unchanged.
     */
    private String type;
    private String typename;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPunch_address() {
        return punch_address;
    }

    public void setPunch_address(String punch_address) {
        this.punch_address = punch_address;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
