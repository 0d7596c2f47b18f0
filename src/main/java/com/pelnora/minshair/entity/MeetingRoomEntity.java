/*
 * Holds one meeting room as five text fields with plain getters and setters, stored without any
 * checks or conversion.
 */
package com.pelnora.minshair.entity;

/**
 * A meeting room.
 */
public class MeetingRoomEntity {
    /**
     * hold_number is text, not int, so a numeric comparison needs the caller to parse it first.
     */
    private String hold_number;
    private String room_address;
    private String room_image;
    private String room_name;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    private String status;

    public String getHold_number() {
        return hold_number;
    }

    public void setHold_number(String hold_number) {
        this.hold_number = hold_number;
    }

    public String getRoom_address() {
        return room_address;
    }

    public void setRoom_address(String room_address) {
        this.room_address = room_address;
    }

    public String getRoom_image() {
        return room_image;
    }

    public void setRoom_image(String room_image) {
        this.room_image = room_image;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
