package com.pelnora.minshair.entity;

/**
 * A disciple (client) of the user.
 */
public class DiscipleEntity {
    public static class ResultBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The name, which the search box matches.
         */
        @Override
        public String toString() {
            return name == null ? "" : name;
        }
    }
}
