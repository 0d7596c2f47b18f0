/*
 * Holds one file of the download list inside ResultBean as three private strings with unchecked
 * accessors.
 */
package com.pelnora.minshair.entity;

/**
 * A file of the download list.
 */
public class DownloadEntity {
    public static class ResultBean {
        private String create_time;
        /**
         * image is stored as given, and nothing here loads or checks it.
         */
        private String image;
        private String title;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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
    }
}
