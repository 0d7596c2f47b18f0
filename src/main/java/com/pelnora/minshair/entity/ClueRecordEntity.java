/*
 * Holds one follow-up record of a clue as private strings inside ResultBean, read and written only
 * through plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A follow-up record of a clue.
 */
public class ClueRecordEntity {
    public static class ResultBean {
        private String head_pic;
        /**
         * The field set matches ClientRecordEntity.ResultBean, except that leads_id stands where
         * that class has custorm_id. Code that handles both records must therefore read a
         * different getter for the id.
         */
        private String leads_id;
        private String month;
        private String name;
        private String time;
        /**
         * Like every field here, week_time is null until its setter runs, and it is returned
         * unchanged.
         */
        private String week_time;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getLeads_id() {
            return leads_id;
        }

        public void setLeads_id(String leads_id) {
            this.leads_id = leads_id;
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
