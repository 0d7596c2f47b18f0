/*
 * Pairs a category name with a store name, both text, in a static nested class with plain
 * accessors and no checks.
 */
package com.pelnora.minshair.entity;

/**
 * A product category with its store.
 */
public class ProductTypeEntity {
    public static class ResultBean {
        /**
         * Either value reads back null until it is set.
         */
        private String category_name;
        private String store_name;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }
    }
}
