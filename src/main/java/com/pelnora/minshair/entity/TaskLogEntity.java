/*
 * Holds one task log line: its content, the avatar head_pic and created_at, all Strings stored
 * without parsing.
 */
package com.pelnora.minshair.entity;

/**
 * A log line of a task.
 */
public class TaskLogEntity {
    private String content;
    /**
     * Kept as text, so sorting log lines by time means parsing it elsewhere.
     */
    private String created_at;
    private String head_pic;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
}
