/*
 * Holds a lesson's names, start day, pay text and int id, plus a choosed flag, in a static nested
 * class with plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A lesson that can be picked; choosed is the row's check state.
 */
public class SelectLessonEntity {
    public static class ResultBean {
        private String class_name;
        private String day_start;
        /**
         * field_pay is text; parse it before adding up the pay of chosen lessons.
         */
        private String field_pay;
        private String goods_name;
        /**
         * id is an int, so an unset id reads 0 rather than null, and ids compare with ==.
         */
        private int id;
        /**
         * choosed starts false and changes only through setChoosed; this class never flips it
         * itself.
         */
        private boolean choosed;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getDay_start() {
            return day_start;
        }

        public void setDay_start(String day_start) {
            this.day_start = day_start;
        }

        public String getField_pay() {
            return field_pay;
        }

        public void setField_pay(String field_pay) {
            this.field_pay = field_pay;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
