/*
 * Models the goods lines of an order as nested static classes: each OrdergoodsBean holds a
 * GoodsBean plus count and score text, and GoodsBean holds the name and picture text. Nothing is
 * converted or checked on the way in or out.
 */
package com.pelnora.minshair.entity;

/**
 * The detail of a goods order.
 */
public class OrderDetailEntity {
    public static class ResultBean {
        /**
         * One goods line of the order.
         */
        public static class OrdergoodsBean {
            /**
             * Held by reference: getGoods returns the same GoodsBean that setGoods stored, so
             * edits made through it change this line.
             */
            private GoodsBean goods;
            /**
             * goods_num and score are text, so sums or comparisons need the caller to parse them
             * first, handling null when unset.
             */
            private String goods_num;
            private String score;

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            /**
             * goods_pic is JSON array text, read with JSON.parseArray.
             */
            public static class GoodsBean {
                private String name;
                private String goods_pic;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGoods_pic() {
                    return goods_pic;
                }

                public void setGoods_pic(String goods_pic) {
                    this.goods_pic = goods_pic;
                }
            }
        }
    }
}
