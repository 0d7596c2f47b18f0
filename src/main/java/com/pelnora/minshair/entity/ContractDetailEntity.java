/*
 * Models the product lines of a contract as ProductListBean, which is nested inside an otherwise
 * empty ResultBean. Each line has two strings with plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A contract with its products.
 */
public class ContractDetailEntity {
    public static class ResultBean {
        public static class ProductListBean {
            /**
             * order_number is a string, so leading zeros survive, but sorting by it compares text
             * rather than numbers.
             */
            private String order_number;
            private String product_name;

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }
        }
    }
}
