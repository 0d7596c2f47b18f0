/*
 * Holds one member of a colleague group as six private strings, including the member's role
 * fields, with plain getters and setters.
 */
package com.pelnora.minshair.entity;

/**
 * A member of a colleague group, with the member's role in it.
 */
public class GroupDetialMemberEntity1 {
    private String group_user_id;
    private String head_pic;
    /**
     * is_admin is a string rather than a boolean, so it is tested by string equality, and a null
     * value matches no expected value.
     */
    private String is_admin;
    private String name;
    /**
     * order is text, so sorting on it as a string puts "10" before "9". A numeric order needs the
     * value parsed first.
     */
    private String order;
    private String user_id;

    public String getGroup_user_id() {
        return group_user_id;
    }

    public void setGroup_user_id(String group_user_id) {
        this.group_user_id = group_user_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
