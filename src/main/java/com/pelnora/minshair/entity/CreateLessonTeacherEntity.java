/*
 * Holds one teacher who can give an arranged lesson as a string id and name inside ResultBean,
 * both set and read without checks.
 */
package com.pelnora.minshair.entity;

/**
 * A teacher that can give an arranged lesson.
 */
public class CreateLessonTeacherEntity {
    public static class ResultBean {
        private String id;
        private String name;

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
    }
}
