/*
 * Holds one group membership as four text fields with plain accessors and no checks.
 */
package com.pelnora.minshair.entity;

/**
 * A group the user belongs to. The flags are text.
 */
public class MyGroupListEntity {
    private String add_type;
    private String group_id;
    private String group_name;
    /**
     * is_admin here and in MsgEntity are both text, so the same string comparison works for
     * either, and a null value matches no flag.
     */
    private String is_admin;

    public String getAdd_type() {
        return add_type;
    }

    public void setAdd_type(String add_type) {
        this.add_type = add_type;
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

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }
}
