/*
 * Holds each car in ResultBean as five strings: id, image, admin flag, status and the xinghao
 * value; the outer class has no fields.
 */
package com.pelnora.minshair.entity;

/**
 * A company car.
 */
public class CarInfoEntity {
    public static class ResultBean {
        private String id;
        private String img;
        /**
         * is_admin is text, not a boolean, so callers test it by comparing strings.
         */
        private String is_admin;
        private String status;
        private String xinghao;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getXinghao() {
            return xinghao;
        }

        public void setXinghao(String xinghao) {
            this.xinghao = xinghao;
        }
    }
}
