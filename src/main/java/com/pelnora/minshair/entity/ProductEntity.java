/*
 * Holds four text values of one product in a static nested class with plain getter and setter
 * pairs.
 */
package com.pelnora.minshair.entity;

/**
 * A product of the depot.
 */
public class ProductEntity {
    public static class ResultBean {
        /**
         * market_price, number and store are text, not numbers; arithmetic on them needs parsing
         * by the caller, and an unset one reads back as null.
         */
        private String market_price;
        private String number;
        private String product_name;
        private String store;

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getStore() {
            return store;
        }

        public void setStore(String store) {
            this.store = store;
        }
    }
}
