/*
 * Holds order data in nested types only: the outer class has no fields, ResultBean is one order
 * and GoodsBean is one line of goods in it. All accessors are plain getters and setters.
 */
package com.pelnora.minshair.entity;

import java.util.List;

/**
 * The order list. Each order holds its goods; a goods price is a double and its count an int,
 * so the caller can add up the order total.
 */
public class AllOrderEntity {
    public static class ResultBean {
        /**
         * Null until set, so a caller totalling an order has to handle a missing goods list.
         */
        private List<GoodsBean> goods;
        private String id;
        private String order_code;
        private String status;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * A line's total is price times goods_num; for example 12.5 and 3 give 37.5, and summing
         * the lines gives the order total.
         */
        public static class GoodsBean {
            private int goods_num;
            private String goods_pic;
            private String id;
            private String name;
            /**
             * Kept as a double, so sums of prices can pick up binary rounding; for example, 0.1 +
             * 0.2 gives 0.30000000000000004.
             */
            private double price;

            public int getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(int goods_num) {
                this.goods_num = goods_num;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
