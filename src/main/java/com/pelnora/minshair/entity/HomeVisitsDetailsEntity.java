/*
 * Holds one client visit record as five text fields in the static nested ResultBean. The outer
 * class declares no fields or methods, so callers build and fill ResultBean directly, without an
 * outer instance. Each getter returns whatever its setter last stored, or null before any set.
 */
package com.pelnora.minshair.entity;

/**
 * A visit to a client.
 */
public class HomeVisitsDetailsEntity {
    public static class ResultBean {
        /**
         * Field names keep their underscore spelling, and the accessors repeat it exactly, so
         * renaming one changes the property name that a name-based JSON mapper binds to.
         */
        private String company_name;
        private String contanct_name;
        private String custorm_type;
        /**
         * follow_time is plain text, not a parsed date, so any ordering or formatting is left to
         * the caller.
         */
        private String follow_time;
        private String user_name;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getContanct_name() {
            return contanct_name;
        }

        public void setContanct_name(String contanct_name) {
            this.contanct_name = contanct_name;
        }

        public String getCustorm_type() {
            return custorm_type;
        }

        public void setCustorm_type(String custorm_type) {
            this.custorm_type = custorm_type;
        }

        public String getFollow_time() {
            return follow_time;
        }

        public void setFollow_time(String follow_time) {
            this.follow_time = follow_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
