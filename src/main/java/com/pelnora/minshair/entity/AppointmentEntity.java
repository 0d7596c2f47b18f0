/*
 * Holds one bookable lesson with every field as a string, including its start and end days and its
 * field fee; no date or number parsing happens here.
 */
package com.pelnora.minshair.entity;

/**
 * A lesson that can be booked, with its days and field fee.
 */
public class AppointmentEntity {
    private String day_end;
    /**
     * CalendarBean.toString() yields yyyy-MM-dd, so a calendar day matches this text only when the
     * stored value uses that same form.
     */
    private String day_start;
    private String field_pay;
    private String id;
    private String image;
    private String name;

    public String getDay_end() {
        return day_end;
    }

    public void setDay_end(String day_end) {
        this.day_end = day_end;
    }

    public String getDay_start() {
        return day_start;
    }

    public void setDay_start(String day_start) {
        this.day_start = day_start;
    }

    public String getField_pay() {
        return field_pay;
    }

    public void setField_pay(String field_pay) {
        this.field_pay = field_pay;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
