/*
 * Carries one contact as three text fields in the static nested ResultBean, which is built without
 * an outer instance.
 */
package com.pelnora.minshair.entity;

/**
 * A customer-service contact.
 */
public class MyAirlinesEntity {
    public static class ResultBean {
        /**
         * mobile is a string, so leading zeros or a plus sign are kept as given, and nothing
         * validates its format.
         */
        private String mobile;
        private String name;
        private String user_id;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
