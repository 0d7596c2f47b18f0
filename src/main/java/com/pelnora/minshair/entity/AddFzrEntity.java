package com.pelnora.minshair.entity;

/**
 * A person that can be added as the one in charge of a clue.
 */
public class AddFzrEntity {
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
