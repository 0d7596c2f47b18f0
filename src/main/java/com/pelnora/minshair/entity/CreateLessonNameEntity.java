/*
 * Holds one lesson that can be arranged inside ResultBean, with an int id and string name and
 * price.
 */
package com.pelnora.minshair.entity;

/**
 * A lesson that can be arranged, with its price.
 */
public class CreateLessonNameEntity {
    public static class ResultBean {
        /**
         * Unlike the teacher and type ids, which are strings, this id is a primitive int that
         * reads 0 until set.
         */
        private int id;
        private String name;
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
}
