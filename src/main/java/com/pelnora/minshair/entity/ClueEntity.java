/*
 * Carries one sales clue as three private strings inside the nested ResultBean, each set and read
 * through a plain accessor with no checks.
 */
package com.pelnora.minshair.entity;

/**
 * A sales clue.
 */
public class ClueEntity {
    public static class ResultBean {
        private String id;
        private String name;
        /**
         * next_date is kept as the raw string it was given, so any date format or ordering is left
         * to the reader.
         */
        private String next_date;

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

        public String getNext_date() {
            return next_date;
        }

        public void setNext_date(String next_date) {
            this.next_date = next_date;
        }
    }
}
