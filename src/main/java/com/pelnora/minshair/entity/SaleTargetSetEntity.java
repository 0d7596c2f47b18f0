/*
 * Holds a person's picture, name and target amount, all as text, in a static nested class with
 * plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A person whose sales target is set. targert_money keeps the server's spelling.
 */
public class SaleTargetSetEntity {
    public static class ResultBean {
        private String head_pic;
        private String name;
        /**
         * Stored as text; a caller that edits the target as a number has to parse and format it
         * itself.
         */
        private String targert_money;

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

        public String getTargert_money() {
            return targert_money;
        }

        public void setTargert_money(String targert_money) {
            this.targert_money = targert_money;
        }
    }
}
