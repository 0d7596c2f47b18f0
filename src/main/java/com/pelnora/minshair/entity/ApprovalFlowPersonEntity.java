/*
 * Holds one approver as five strings: id, picture, level, position name and user name.
 */
package com.pelnora.minshair.entity;

/**
 * One approver of an approval flow, at its level.
 */
public class ApprovalFlowPersonEntity {
    private String head_pic;
    private String id;
    /**
     * level is text, so sorting approvers by it as strings puts "10" before "2"; parse it first to
     * order by number.
     */
    private String level;
    private String position_name;
    private String username;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
