/*
 * Holds four text values of a job posting, including pay and creation time, in a static nested
 * class with plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A job posting.
 */
public class RecruitmentEntity {
    public static class ResultBean {
        /**
         * created_at is stored as given, with no date parsing here.
         */
        private String created_at;
        private String id;
        /**
         * pay is text, not a number, so sorting or comparing by pay needs parsing first.
         */
        private String pay;
        private String position;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
