/*
 * Holds note results as plain data: ResultBean keeps five string fields, each with a getter and
 * setter and no checks, so any of them may stay null until it is set.
 */
package com.pelnora.minshair.view.SlideView;

/**
 * An audio note of the note list.
 */
public class NoteListEntity {
    /**
     * Being static, ResultBean can be created without an outer NoteListEntity instance.
     */
    public static class ResultBean {
        private String colour;
        private String id;
        private String label_id;
        private String memorandum;
        /**
         * Kept as the raw string; nothing here parses it as a date.
         */
        private String updated_at;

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

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getMemorandum() {
            return memorandum;
        }

        public void setMemorandum(String memorandum) {
            this.memorandum = memorandum;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
