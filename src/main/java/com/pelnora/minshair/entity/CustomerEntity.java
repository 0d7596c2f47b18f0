/*
 * Holds one colleague a client can be given to as two strings, head_pic and username, inside
 * ResultBean.
 */
package com.pelnora.minshair.entity;

/**
 * A colleague a client can be given to.
 */
public class CustomerEntity {
    public static class ResultBean {
        private String head_pic;
        private String username;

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
