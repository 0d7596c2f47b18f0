/*
 * Holds five text values of a video in a static nested class, filled and read through plain getter
 * and setter pairs with no checks or conversion.
 */
package com.pelnora.minshair.entity;

/**
 * A video of the user.
 */
public class MyVideoEntity {
    public static class ResultBean {
        /**
         * create_time is kept as text; nothing here parses it, so ordering or formatting by time
         * falls to the caller.
         */
        private String create_time;
        private String id;
        private String image;
        private String title;
        /**
         * url and image are plain strings, and each field reads back null until its setter runs.
         */
        private String url;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
