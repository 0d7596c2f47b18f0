package com.pelnora.minshair.view.CityPicker.bean;

/**
 * A city of the city picker.
 */
public class CityBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The name, which the picker wheel shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
