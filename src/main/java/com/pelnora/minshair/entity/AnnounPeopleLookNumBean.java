/*
 * Holds reader data only in ResultBean, one reader each, with name, picture and department name as
 * strings; the outer class has no fields.
 */
package com.pelnora.minshair.entity;

/**
 * Who has read an announcement, with their department.
 */
public class AnnounPeopleLookNumBean {
    public static class ResultBean {
        private String depart_name;
        private String head_pic;
        private String username;

        public String getDepart_name() {
            return depart_name;
        }

        public void setDepart_name(String depart_name) {
            this.depart_name = depart_name;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
