/*
 * Holds six text values of one scheduled class, including its start and end days and a status,
 * with plain accessors and no checks.
 */
package com.pelnora.minshair.entity;

/**
 * A class scheduled in a school month.
 */
public class SchoolRowClassEntity {
    private String curriculum_name;
    /**
     * curriculum_status is kept as raw text; its meaning is not decoded here.
     */
    private String curriculum_status;
    /**
     * day_start and day_end are separate strings; nothing here parses either or checks that the
     * start comes before the end.
     */
    private String day_end;
    private String day_start;
    private String id;
    private String image;

    public String getCurriculum_name() {
        return curriculum_name;
    }

    public void setCurriculum_name(String curriculum_name) {
        this.curriculum_name = curriculum_name;
    }

    public String getCurriculum_status() {
        return curriculum_status;
    }

    public void setCurriculum_status(String curriculum_status) {
        this.curriculum_status = curriculum_status;
    }

    public String getDay_end() {
        return day_end;
    }

    public void setDay_end(String day_end) {
        this.day_end = day_end;
    }

    public String getDay_start() {
        return day_start;
    }

    public void setDay_start(String day_start) {
        this.day_start = day_start;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
