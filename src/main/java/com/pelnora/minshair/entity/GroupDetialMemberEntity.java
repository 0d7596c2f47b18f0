/*
 * Holds one member of a colleague group as a head_pic string and a name string.
 */
package com.pelnora.minshair.entity;

/**
 * A member of a colleague group.
 */
public class GroupDetialMemberEntity {
    private String head_pic;
    private String name;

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
}
