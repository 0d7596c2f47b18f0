package com.pelnora.minshair.entity;

/**
 * A month of a school's schedule; mouth keeps the server's spelling.
 */
public class SchoolMonthEntity {
    private String image;
    private String mouth;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMouth() {
        return mouth;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }
}
