/*
 * Describes the home page through three independent nested types. CarouselBean carries one
 * carousel picture, GoodsBean one recommended good, and CurriculumBean one recommended lesson.
 * Every value is a string, set and read through plain accessors, and the outer class holds no
 * state.
 */
package com.pelnora.minshair.entity;

/**
 * The home page: carousel pictures, recommended goods and lessons.
 */
public class HomeEntity {
    /**
     * goods_id, goods_pic, name and price are stored as given. price is text and is never parsed
     * here.
     */
    public static class GoodsBean {
        private String goods_id;
        private String goods_pic;
        private String name;
        private String price;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public void setGoods_pic(String goods_pic) {
            this.goods_pic = goods_pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * recommend_image is a separate field from the carousel's path_img, so a lesson's picture is
     * read only from here.
     */
    public static class CurriculumBean {
        private String curriculum_id;
        private String name;
        private String recommend_image;

        public String getCurriculum_id() {
            return curriculum_id;
        }

        public void setCurriculum_id(String curriculum_id) {
            this.curriculum_id = curriculum_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRecommend_image() {
            return recommend_image;
        }

        public void setRecommend_image(String recommend_image) {
            this.recommend_image = recommend_image;
        }
    }

    /**
     * path_img is the only field, and it is null until setPath_img runs.
     */
    public static class CarouselBean {
        private String path_img;

        public String getPath_img() {
            return path_img;
        }

        public void setPath_img(String path_img) {
            this.path_img = path_img;
        }
    }
}
