/*
 * Holds a school's id, image and name as text with plain accessors; each reads null until set.
 */
package com.pelnora.minshair.entity;

/**
 * A school (campus).
 */
public class SchoolListEntity {
    /**
     * id is text, so compare ids with equals, not ==.
     */
    private String id;
    private String image;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
