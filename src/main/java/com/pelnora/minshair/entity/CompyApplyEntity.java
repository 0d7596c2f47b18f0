/*
 * Holds one request to join the company inside ResultBean as five private strings, each returned
 * unchanged by its getter.
 */
package com.pelnora.minshair.entity;

/**
 * A request to join the company, and how it was handled.
 */
public class CompyApplyEntity {
    public static class ResultBean {
        private String item_id;
        private String user_id;
        /**
         * manage_status is an uninterpreted string. No value is checked or mapped here, so its
         * meaning is fixed only by the code that reads it.
         */
        private String manage_status;
        private String message;
        /**
         * created_at is kept as given, so any sorting by it is a string comparison unless it is
         * parsed first.
         */
        private String created_at;

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getManage_status() {
            return manage_status;
        }

        public void setManage_status(String manage_status) {
            this.manage_status = manage_status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
