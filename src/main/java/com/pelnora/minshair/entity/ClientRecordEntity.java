/*
 * Holds one follow-up record of a client as private string fields inside the nested ResultBean,
 * which are set and read only through its plain getters and setters. The outer class has no
 * members of its own.
 */
package com.pelnora.minshair.entity;

/**
 * A follow-up record of a client.
 */
public class ClientRecordEntity {
    /**
     * Every field starts as null and stays null until its setter runs. No setter checks or
     * converts its argument, so each getter returns exactly the string that was last passed in.
     */
    public static class ResultBean {
        private String custorm_id;
        private String head_pic;
        private String month;
        private String name;
        private String time;
        /**
         * month, time and week_time are three separate unparsed strings, and nothing here keeps
         * them consistent with one another.
         */
        private String week_time;

        public String getCustorm_id() {
            return custorm_id;
        }

        public void setCustorm_id(String custorm_id) {
            this.custorm_id = custorm_id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWeek_time() {
            return week_time;
        }

        public void setWeek_time(String week_time) {
            this.week_time = week_time;
        }
    }
}
