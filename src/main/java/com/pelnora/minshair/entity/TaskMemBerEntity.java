/*
 * Holds one task member as four Strings: user_id, name, position_name and head_pic, stored as
 * given with no checks.
 */
package com.pelnora.minshair.entity;

/**
 * A member of a task.
 */
public class TaskMemBerEntity {
    private String head_pic;
    private String name;
    private String position_name;
    /**
     * The same field name appears on TaskCommentEntity and TaskSubEntity; nothing in these classes
     * makes the values match.
     */
    private String user_id;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
