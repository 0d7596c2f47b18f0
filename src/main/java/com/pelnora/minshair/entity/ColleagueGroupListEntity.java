/*
 * Describes one colleague group as five private strings plus the int flag isIn, all reached
 * through plain getters and setters.
 */
package com.pelnora.minshair.entity;

/**
 * A colleague group. isIn is 1 when the user is a member.
 */
public class ColleagueGroupListEntity {
    private String add_type;
    private String admin_user_id;
    private String group_id;
    private String group_name;
    /**
     * group_num is a string, so comparing or adding group sizes needs parsing.
     */
    private String group_num;
    /**
     * Because isIn is a primitive int, it reads 0 and never null until set. A group whose flag was
     * never filled therefore fails an isIn == 1 test, just like a group the user is not in.
     */
    private int isIn;

    public String getAdd_type() {
        return add_type;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
    }

    public String getAdmin_user_id() {
        return admin_user_id;
    }

    public void setAdmin_user_id(String admin_user_id) {
        this.admin_user_id = admin_user_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_num() {
        return group_num;
    }

    public void setGroup_num(String group_num) {
        this.group_num = group_num;
    }

    public int getIsIn() {
        return isIn;
    }

    public void setIsIn(int isIn) {
        this.isIn = isIn;
    }
}
