/*
 * Holds one article of a miyu group's full list as four text fields in the static nested
 * ResultBean; the outer class declares nothing else.
 */
package com.pelnora.minshair.entity;

/**
 * The full article list of a miyu group. pic is JSON array text.
 */
public class MiyuMoreEntity {
    public static class ResultBean {
        private String created_at;
        private String id;
        /**
         * As with MiyuEntity's pic, this text is stored unparsed, so a malformed array shows up
         * only when a caller decodes it.
         */
        private String pic;
        private String title;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
