package com.pelnora.minshair.entity;

/**
 * A shop goods type; its id filters the goods list.
 */
public class ShopTypeEntity {
    private String id;
    private String type_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
