package com.pelnora.minshair.entity;

/**
 * Holds two public String fields with plain accessors. Because the fields are public, callers may
 * read or write them directly, skipping the getters and setters, which add nothing.
 */
public class FlowSettingEntity {
    public String node_name;
    public String node_name_id;

    public String getNode_name_id() {
        return node_name_id;
    }
    public void setNode_name_id(String node_name_id) {
        this.node_name_id = node_name_id;
    }
    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }
}
