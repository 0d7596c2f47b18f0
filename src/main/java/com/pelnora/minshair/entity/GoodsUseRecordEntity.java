/*
 * Holds one entry of the goods use and purchase record list as five private strings with plain
 * accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A goods use or purchase request in the record list.
 */
public class GoodsUseRecordEntity {
    private String apply_time;
    private String head_pic;
    /**
     * status and type are uninterpreted strings. No allowed values are checked here.
     */
    private String status;
    private String type;
    private String user_name;

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
