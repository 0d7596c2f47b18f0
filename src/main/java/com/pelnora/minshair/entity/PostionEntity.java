/*
 * Plain data holder of five private String fields with accessors that only read or overwrite them.
 * Each field is null until its setter runs.
 */
package com.pelnora.minshair.entity;

public class PostionEntity {
    /**
     * Held as a String rather than a boolean, so callers must compare its text and allow for null.
     */
    private String is_admin; //是否部门经理
    /**
     * position_id and item_id are independent; setting one leaves the other unchanged.
     */
    private String position_id;
    private String item_id;
    private String position_name;
    private String head_pic;

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getPosition_id() {
        return position_id;

    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getPosition_name() {
        return position_name;
    }

    public void setPosition_name(String position_name) {
        this.position_name = position_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
