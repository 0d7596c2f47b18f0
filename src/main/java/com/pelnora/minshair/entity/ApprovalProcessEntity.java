/*
 * Holds only node names, one per ResultBean; the outer class has no fields.
 */
package com.pelnora.minshair.entity;

/**
 * The nodes of an approval process.
 */
public class ApprovalProcessEntity {
    public static class ResultBean {
        private String node_name;

        public String getNode_name() {
            return node_name;
        }

        public void setNode_name(String node_name) {
            this.node_name = node_name;
        }
    }
}
