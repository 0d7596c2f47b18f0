/*
 * Describes one list entry as six text fields in ResultBean, and one lesson of that entry as four
 * text fields in the nested LessonDetailBean. ResultBean has no field that holds LessonDetailBean
 * objects, so the two are filled separately and a caller links them. Both are static nested
 * classes, so each can be built without an enclosing instance, and every getter returns what its
 * setter last stored, or null before that.
 */
package com.pelnora.minshair.entity;

/**
 * A lesson (or annual card) of a list; LessonDetailBean is one lesson it holds.
 */
public class LessonListEntity {
    public static class ResultBean {
        private String id;
        /**
         * image and pic are two distinct path fields; neither one falls back to the other when it
         * is null.
         */
        private String image;
        /**
         * jiesao keeps that exact spelling in both the field and its accessors; renaming it would
         * change the property name that a name-based JSON mapper looks for.
         */
        private String jiesao;
        private String name;
        private String pic;
        private String title;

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

        public String getJiesao() {
            return jiesao;
        }

        public void setJiesao(String jiesao) {
            this.jiesao = jiesao;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        /**
         * Declared inside ResultBean but static, so an instance keeps no reference to any
         * ResultBean.
         */
        public static class LessonDetailBean {
            private String created_at;
            private String name;
            private String pic;
            /**
             * start_time and created_at are separate text times; nothing here compares or converts
             * them.
             */
            private String start_time;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }
        }
    }
}
