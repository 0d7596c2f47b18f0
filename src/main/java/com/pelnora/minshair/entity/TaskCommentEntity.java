/*
 * Holds one task comment as a flat bean of Strings: names, content, head_pic and updated_at. It
 * ties to a task and a user only through the task_id and user_id values it carries. No field is
 * checked or parsed, and each stays null until it is set.
 */
package com.pelnora.minshair.entity;

/**
 * A comment on a task.
 */
public class TaskCommentEntity {
    private String commented_user_name;
    private String content;
    private String head_pic;
    private String name;
    private String task_id;
    /**
     * A timestamp kept as text, so ordering or formatting comments by it needs parsing outside
     * this class.
     */
    private String updated_at;
    private String user_id;

    public String getCommented_user_name() {
        return commented_user_name;
    }

    public void setCommented_user_name(String commented_user_name) {
        this.commented_user_name = commented_user_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
