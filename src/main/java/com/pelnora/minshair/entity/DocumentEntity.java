/*
 * Holds one shared document as five private strings with plain getters and setters.
 */
package com.pelnora.minshair.entity;

/**
 * A shared document.
 */
public class DocumentEntity {
    private String cate_name;
    /**
     * created_at is an unparsed string, so ordering documents by it compares text.
     */
    private String created_at;
    private String head_pic;
    private String name;
    private String title;

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
