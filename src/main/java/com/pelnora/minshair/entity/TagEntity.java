/*
 * Holds one note label as the nested ResultBean: an id, the label text and its colour, all plain
 * Strings stored as given.
 */
package com.pelnora.minshair.entity;

/**
 * A note label with its colour.
 */
public class TagEntity {
    public static class ResultBean {
        /**
         * Stored as text exactly as received; turning it into a colour value is left to the
         * caller.
         */
        private String colour;
        private String id;
        private String label;

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
