/*
 * Holds one entry of a clue's log as four private strings inside ResultBean, reached only through
 * unchecked getters and setters.
 */
package com.pelnora.minshair.entity;

/**
 * One entry of a clue's log.
 */
public class ClueLogEntity {
    public static class ResultBean {
        private String content;
        /**
         * day and time are stored separately; nothing here joins or validates them, and each stays
         * null until set.
         */
        private String day;
        private String head_pic;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
