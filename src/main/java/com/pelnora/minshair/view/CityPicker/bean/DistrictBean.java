package com.pelnora.minshair.view.CityPicker.bean;

/**
 * A district of the city picker; area_id is the id sent to the server.
 */
public class DistrictBean {
    private String area_id;
    private String name;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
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
