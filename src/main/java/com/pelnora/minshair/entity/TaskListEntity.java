/*
 * Describes one row of the task list as a flat bean in which every field, including counts and
 * flags, is a String. Several values come in pairs, a raw finish_status or level next to a _str
 * text form. The setters store each half on its own, so nothing here keeps a pair in step. The
 * bean does no checking, so unset fields stay null.
 */
package com.pelnora.minshair.entity;

/**
 * A task of the task list. The status and level flags are text.
 */
public class TaskListEntity {
    private String end_time;
    /**
     * finish_status and finish_status_str are set separately; updating one leaves the other as it
     * was.
     */
    private String finish_status;
    private String finish_status_str;
    private String head_pic;
    /**
     * A text flag rather than a boolean, so callers must compare it as a string.
     */
    private String is_publisher;
    private String level;
    private String level_str;
    /**
     * Separate from finish_status; this class never derives either one from the other.
     */
    private String my_finish_status;
    private String name;
    private String publisher;
    private String task_id;
    /**
     * A count held as text; arithmetic on it needs Integer parsing, which fails on null or
     * non-numeric values.
     */
    private String task_users_count;
    private String title;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFinish_status() {
        return finish_status;
    }

    public void setFinish_status(String finish_status) {
        this.finish_status = finish_status;
    }

    public String getFinish_status_str() {
        return finish_status_str;
    }

    public void setFinish_status_str(String finish_status_str) {
        this.finish_status_str = finish_status_str;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getIs_publisher() {
        return is_publisher;
    }

    public void setIs_publisher(String is_publisher) {
        this.is_publisher = is_publisher;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel_str() {
        return level_str;
    }

    public void setLevel_str(String level_str) {
        this.level_str = level_str;
    }

    public String getMy_finish_status() {
        return my_finish_status;
    }

    public void setMy_finish_status(String my_finish_status) {
        this.my_finish_status = my_finish_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_users_count() {
        return task_users_count;
    }

    public void setTask_users_count(String task_users_count) {
        this.task_users_count = task_users_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
