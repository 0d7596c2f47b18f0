/*
 * Holds each client in ResultBean as five strings: company name, status, picture, last time and
 * user name. The outer class has no fields, and every accessor is a plain getter or setter.
 */
package com.pelnora.minshair.entity;

/**
 * A client of the CRM list.
 */
public class ClientListEntity {
    public static class ResultBean {
        private String company_name;
        private String custorm_status;
        private String head_pic;
        /**
         * last_time is kept as text, and nothing here parses it as a date.
         */
        private String last_time;
        private String username;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCustorm_status() {
            return custorm_status;
        }

        public void setCustorm_status(String custorm_status) {
            this.custorm_status = custorm_status;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
