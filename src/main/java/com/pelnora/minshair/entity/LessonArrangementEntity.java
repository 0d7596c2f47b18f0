/*
 * Holds one arranged lesson as five text fields in the static nested ResultBean; the outer class
 * carries no state, so ResultBean is created on its own.
 */
package com.pelnora.minshair.entity;

/**
 * An arranged lesson.
 */
public class LessonArrangementEntity {
    public static class ResultBean {
        private String curriculum_id;
        /**
         * day_end and day_start are independent strings: nothing orders them or checks that the
         * end comes after the start.
         */
        private String day_end;
        private String day_start;
        /**
         * id and curriculum_id are both text, so comparing ids means comparing strings, and
         * leading zeros or spaces make otherwise equal numbers differ.
         */
        private String id;
        private String number;

        public String getCurriculum_id() {
            return curriculum_id;
        }

        public void setCurriculum_id(String curriculum_id) {
            this.curriculum_id = curriculum_id;
        }

        public String getDay_end() {
            return day_end;
        }

        public void setDay_end(String day_end) {
            this.day_end = day_end;
        }

        public String getDay_start() {
            return day_start;
        }

        public void setDay_start(String day_start) {
            this.day_start = day_start;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
