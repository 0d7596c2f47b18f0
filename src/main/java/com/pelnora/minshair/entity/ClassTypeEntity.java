/*
 * Holds each lesson type in ResultBean as an int id and a name; the outer class has no fields.
 */
package com.pelnora.minshair.entity;

/**
 * A lesson type to book.
 */
public class ClassTypeEntity {
    public static class ResultBean {
        /**
         * id is an int, so it defaults to 0 when it was never set.
         */
        private int id;
        private String name;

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
    }
}
