/*
 * Holds one history step as four strings: the person's picture, a message, a time and a title;
 * time is kept as text with no parsing, so any ordering by it is by characters.
 */
package com.pelnora.minshair.entity;

/**
 * One step of an approval's history.
 */
public class ApprovalFlowEntity {
    private String head_pic;
    private String message;
    private String time;
    private String title;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
