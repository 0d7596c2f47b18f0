/*
 * Plain data holder of sixteen private fields: thirteen Strings and three typed as Object, each
 * with a getter returning the stored reference and a setter replacing it. Nothing is validated,
 * converted or copied, and every field is null until set. The Object fields keep whatever value
 * they receive, so readers must check the runtime type before using one.
 */
package com.pelnora.minshair.entity;

public class JoinBean {
    private String id;
    /**
     * role_pid is text like id, so compare the two with equals, not ==.
     */
    private String role_pid;
    private String role_name;
    private String set;
    /**
     * daifu and the is*-named fields are Strings, not booleans; callers test them by comparing
     * text, and null stays possible.
     */
    private String daifu;
    private String ishexiao;
    private String isnianka;
    private String iswaibu;
    private String isxiaoshou;
    /**
     * image is typed Object, so a reader must test with instanceof and cast, and a null passes
     * straight through.
     */
    private Object image;
    /**
     * price is text, not a number; any arithmetic needs the caller to parse it, which fails on
     * empty or non-numeric input.
     */
    private String price;
    private String remark;
    /**
     * content is also typed Object and needs the same type check before use.
     */
    private Object content;
    private String obj_status;
    /**
     * role_roles is typed Object like image and content, with the same rules for readers.
     */
    private Object role_roles;
    private String created_at;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRole_pid() {
        return role_pid;
    }

    public void setRole_pid(String role_pid) {
        this.role_pid = role_pid;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    /**
     * getSet and setSet only access the String field named set; they do not involve any
     * collection.
     */
    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public String getDaifu() {
        return daifu;
    }

    public void setDaifu(String daifu) {
        this.daifu = daifu;
    }

    public String getIshexiao() {
        return ishexiao;
    }

    public void setIshexiao(String ishexiao) {
        this.ishexiao = ishexiao;
    }

    public String getIsnianka() {
        return isnianka;
    }

    public void setIsnianka(String isnianka) {
        this.isnianka = isnianka;
    }

    public String getIswaibu() {
        return iswaibu;
    }

    public void setIswaibu(String iswaibu) {
        this.iswaibu = iswaibu;
    }

    public String getIsxiaoshou() {
        return isxiaoshou;
    }

    public void setIsxiaoshou(String isxiaoshou) {
        this.isxiaoshou = isxiaoshou;
    }

    public Object getImage() {
        return image;
    }

    public void setImage(Object image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public String getObj_status() {
        return obj_status;
    }

    public void setObj_status(String obj_status) {
        this.obj_status = obj_status;
    }

    public Object getRole_roles() {
        return role_roles;
    }

    public void setRole_roles(Object role_roles) {
        this.role_roles = role_roles;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
