/*
 * Holds one record's text details, including lead_img, and a list of CommentsBean entries with
 * content, picture and name text, all as nested static classes. Values pass through getters and
 * setters unchanged, and comment_count is kept apart from the comments list rather than counted
 * from it.
 */
package com.pelnora.minshair.entity;

import java.util.List;

/**
 * A follow-up record of a clue, with its comments.
 */
public class RecordClueDetailsEntity {
    public static class ResultBean {
        private String address;
        /**
         * comment_count is its own text value; nothing here recomputes it when the comments list
         * changes, so the two can differ.
         */
        private String comment_count;
        /**
         * Stored and returned without copying: a list obtained from getComments is the record's
         * own, and changes to it show here. It stays null until setComments runs.
         */
        private List<CommentsBean> comments;
        private String day;
        /**
         * follow_time and day are plain strings, neither parsed nor ordered here.
         */
        private String follow_time;
        private String head_pic;
        private String lead_img;
        private String lianxi_type;
        private String name;
        private String remark;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        /**
         * May return null when no list was set, so loops over the result need a guard.
         */
        public List<CommentsBean> getComments() {
            return comments;
        }

        /**
         * The given list itself is kept, so a caller that changes it afterwards changes this
         * record too; null clears it.
         */
        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getFollow_time() {
            return follow_time;
        }

        public void setFollow_time(String follow_time) {
            this.follow_time = follow_time;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getLead_img() {
            return lead_img;
        }

        public void setLead_img(String lead_img) {
            this.lead_img = lead_img;
        }

        public String getLianxi_type() {
            return lianxi_type;
        }

        public void setLianxi_type(String lianxi_type) {
            this.lianxi_type = lianxi_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Each comment carries its own head_pic and name, separate from the record's fields with
         * the same names.
         */
        public static class CommentsBean {
            private String content;
            private String head_pic;
            private String name;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
