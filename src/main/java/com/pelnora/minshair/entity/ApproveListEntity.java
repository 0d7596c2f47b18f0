/*
 * Plain data holder of thirteen private String fields, each with a getter that returns the stored
 * reference and a setter that overwrites it. No accessor validates, converts or trims anything.
 * Every field is null until its setter runs, so any getter on a partly filled object can return
 * null.
 */
package com.pelnora.minshair.entity;

public class ApproveListEntity {
    /**
     * status is a String, not an enum or number, so any text the setter receives is accepted,
     * including empty text or null.
     */
    private String status;
    private String work_name;
    private String type;
    /**
     * apply_time and created_at are kept as raw text; nothing here parses them or checks their
     * format.
     */
    private String apply_time;
    /**
     * The *_id fields are Strings, so callers must compare them with equals rather than ==.
     */
    private String work_id;
    private String apply_user_id;
    private String created_at;
    private String custorm_id;
    /**
     * color_type is plain text as well; any mapping from it to a display value happens outside
     * this class.
     */
    private String color_type;
    private String name;
    private String item_id;
    private String work_user_id;
    private String head_pic;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCustorm_id() {
        return custorm_id;
    }

    public void setCustorm_id(String custorm_id) {
        this.custorm_id = custorm_id;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getColor_type() {
        return color_type;
    }

    public void setColor_type(String color_type) {
        this.color_type = color_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWork_user_id() {
        return work_user_id;
    }

    public void setWork_user_id(String work_user_id) {
        this.work_user_id = work_user_id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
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

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(String apply_user_id) {
        this.apply_user_id = apply_user_id;
    }
}
