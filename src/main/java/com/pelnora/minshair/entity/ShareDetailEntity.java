/*
 * Holds an order's name, code and price as text and an int type, in a static nested class with
 * plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A share-performance order.
 */
public class ShareDetailEntity {
    public static class ResultBean {
        private String name;
        private String order_code;
        /**
         * price is text; parse it before summing.
         */
        private String price;
        /**
         * type is an int, so an unset value reads 0; its meaning is not decoded here.
         */
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
