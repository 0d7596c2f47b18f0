/*
 * Holds one text value, role_name, in a static nested class that can be built without any outer
 * instance.
 */
package com.pelnora.minshair.entity;

/**
 * A member role.
 */
public class MyMemberEntity {
    public static class ResultBean {
        private String role_name;

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }
    }
}
