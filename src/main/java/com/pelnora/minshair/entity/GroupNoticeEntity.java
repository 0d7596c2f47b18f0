/*
 * Holds one notice of a colleague group inside ResultBean as three strings and the int
 * is_show_check_detail, each set and read through an unchecked accessor.
 */
package com.pelnora.minshair.entity;

/**
 * A notice of a colleague group.
 */
public class GroupNoticeEntity {
    public static class ResultBean {
        private String content;
        /**
         * is_show_check_detail is a primitive int, which reads 0 until set. is_view is a string
         * and starts as null, so the two flags are tested differently.
         */
        private int is_show_check_detail;
        private String is_view;
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIs_show_check_detail() {
            return is_show_check_detail;
        }

        public void setIs_show_check_detail(int is_show_check_detail) {
            this.is_show_check_detail = is_show_check_detail;
        }

        public String getIs_view() {
            return is_view;
        }

        public void setIs_view(String is_view) {
            this.is_view = is_view;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
