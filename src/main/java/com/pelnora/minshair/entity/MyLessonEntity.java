/*
 * Describes one bought lesson as twelve text fields in the static nested ResultBean, covering the
 * goods, the order and the nianka fields. All twelve are independent strings with plain getters
 * and setters, so nothing keeps the nianka fields consistent with each other or with the goods
 * fields. Before any set, every getter returns null.
 */
package com.pelnora.minshair.entity;

/**
 * A lesson the user has bought (a year card when nianka_id is set).
 */
public class MyLessonEntity {
    public static class ResultBean {
        private String class_id;
        /**
         * curriculum_info is stored as one string, so any structure inside it is left for the
         * caller to read.
         */
        private String curriculum_info;
        private String goods_name;
        private String goods_pic;
        private String id;
        /**
         * A card check tests whether nianka_id is set; because it is text, a null and an empty
         * string are different values, and both may need handling.
         */
        private String nianka_id;
        private String nianka_name;
        /**
         * nianka_overtime is text, so comparing it with the current time needs parsing first.
         */
        private String nianka_overtime;
        /**
         * order_code and ordernum are two distinct fields; neither one is derived from the other.
         */
        private String order_code;
        private String ordernum;
        /**
         * price is a string, so it keeps whatever decimal form it was given. Adding prices as text
         * joins them instead: "10" + "5" gives "105", not 15.
         */
        private String price;
        /**
         * status is free text with no enforced values.
         */
        private String status;

        public String getClass_id() {
            return class_id;
        }

        public void setClass_id(String class_id) {
            this.class_id = class_id;
        }

        public String getCurriculum_info() {
            return curriculum_info;
        }

        public void setCurriculum_info(String curriculum_info) {
            this.curriculum_info = curriculum_info;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public void setGoods_pic(String goods_pic) {
            this.goods_pic = goods_pic;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNianka_id() {
            return nianka_id;
        }

        public void setNianka_id(String nianka_id) {
            this.nianka_id = nianka_id;
        }

        public String getNianka_name() {
            return nianka_name;
        }

        public void setNianka_name(String nianka_name) {
            this.nianka_name = nianka_name;
        }

        public String getNianka_overtime() {
            return nianka_overtime;
        }

        public void setNianka_overtime(String nianka_overtime) {
            this.nianka_overtime = nianka_overtime;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
