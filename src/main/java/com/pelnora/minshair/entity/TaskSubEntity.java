/*
 * Holds one sub-task as seven Strings: its own id, the content, end_time, status, the member's
 * name and two user keys, task_user_id and user_id. The setters store values as given, so status
 * is free text and end_time is unparsed.
 */
package com.pelnora.minshair.entity;

/**
 * A sub-task handed in by a task member.
 */
public class TaskSubEntity {
    private String content;
    private String end_time;
    private String id;
    private String name;
    /**
     * Text rather than an enum, so any value is accepted.
     */
    private String status;
    /**
     * Kept apart from user_id; the bean holds both and never derives one from the other.
     */
    private String task_user_id;
    private String user_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTask_user_id() {
        return task_user_id;
    }

    public void setTask_user_id(String task_user_id) {
        this.task_user_id = task_user_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
