/*
 * Holds one work report as the nested ResultBean, a flat bean of nine Strings: the author's
 * username, departmentname and head_pic, plus report_type, source, summary, flag, created_at and
 * commentnum. The outer class has no fields of its own. Nothing is validated or parsed, so
 * numbers, dates and type codes stay as the raw text given to the setters, and unset fields stay
 * null.
 */
package com.pelnora.minshair.entity;

/**
 * A work report.
 */
public class WorkReportEntity {
    public static class ResultBean {
        /**
         * A count held as text; showing or comparing it as a number needs parsing, which throws on
         * null or non-numeric input.
         */
        private String commentnum;
        private String created_at;
        private String departmentname;
        private String flag;
        private String head_pic;
        /**
         * Free text; the bean accepts any report_type value.
         */
        private String report_type;
        private String source;
        private String summary;
        private String username;

        public String getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(String commentnum) {
            this.commentnum = commentnum;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDepartmentname() {
            return departmentname;
        }

        public void setDepartmentname(String departmentname) {
            this.departmentname = departmentname;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getReport_type() {
            return report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
