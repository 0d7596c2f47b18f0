package com.pelnora.minshair.entity;

public class ItemEntity {
    public String key;
    public String val;

    public ItemEntity(String key, String val) {
        this.key = key;
        this.val = val;
    }

    /**
     * No-arg form leaves key and val null until assigned.
     */
    public ItemEntity() {
    }
}
