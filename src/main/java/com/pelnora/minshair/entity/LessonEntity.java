/*
 * Models the lesson page as two static nested beans under ResultBean: ClassBean for one lesson
 * class and CarouselBean for one carousel picture. ResultBean itself declares no fields, so
 * neither bean is linked to the other here, and callers hold them in their own lists.
 */
package com.pelnora.minshair.entity;

/**
 * The lesson page: carousel pictures and lesson classes.
 */
public class LessonEntity {
    public static class ResultBean {
        public static class ClassBean {
            private String id;
            /**
             * pic, like path_img below, is a plain text path; nothing in this class resolves it
             * into a full address.
             */
            private String pic;
            private String type_name;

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

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }

        public static class CarouselBean {
            private String path_img;

            public String getPath_img() {
                return path_img;
            }

            public void setPath_img(String path_img) {
                this.path_img = path_img;
            }
        }
    }
}
