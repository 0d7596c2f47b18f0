/*
 * Plain holder of one admin colleague's picture, job name, name and user id, all kept as strings;
 * the getters and setters do no checks, so an unset field reads as null.
 */
package com.pelnora.minshair.entity;

/**
 * A colleague holding an admin permission.
 */
public class AdminiEntity {
    private String head_pic;
    private String jobname;
    private String name;
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
