/*
 * Holds seven text values of a student's order, among them code, price and pay type, in a static
 * nested class with plain accessors and no checks.
 */
package com.pelnora.minshair.entity;

/**
 * A student's order.
 */
public class StudentOrderEntity {
    public static class ResultBean {
        /**
         * create_time is stored as given, with no date parsing or ordering.
         */
        private String create_time;
        private String currname;
        private String id;
        /**
         * order_code and id are separate values; nothing here links them.
         */
        private String order_code;
        /**
         * pay_type is raw text and is not mapped to a payment method here.
         */
        private String pay_type;
        /**
         * price is a string; totals need each value parsed, and an unset price reads null.
         */
        private String price;
        private String username;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCurrname() {
            return currname;
        }

        public void setCurrname(String currname) {
            this.currname = currname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
