/*
 * Models one miyu group: its own id, title, created_at and pic, plus a list of ContentBean
 * entries, one per article. content is the only field that nests other objects. The list is stored
 * and returned as the same reference, so changes made through the getter's result show up in the
 * entity, and no field is checked on set.
 */
package com.pelnora.minshair.entity;

import java.util.List;

/**
 * A miyu article group: its cover, title and date, and the articles under it.
 * pic is JSON array text, read with JSON.parseArray.
 */
public class MiyuEntity {
    private List<ContentBean> content;
    private String created_at;
    private String id;
    /**
     * Because pic is kept unparsed, an empty or malformed value fails only when a caller reads it
     * as an array, not when it is set.
     */
    private String pic;
    private String title;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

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

    /**
     * One article of the group.
     */
    public static class ContentBean {
        /**
         * ContentBean is static, so an article holds no link back to its group; the group reaches
         * its articles only through content.
         */
        private String id;
        private String pic;
        private String title;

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
