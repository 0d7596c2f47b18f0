package com.pelnora.minshair.entity;

public class Item {
    public String key;
    public String value;

    public Item(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * No-arg form leaves key and value null until assigned.
     */
    public Item() {
    }
}
