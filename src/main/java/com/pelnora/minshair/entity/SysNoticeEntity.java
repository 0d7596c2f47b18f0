/*
 * Carries one system notice as the nested ResultBean; the outer class holds no fields of its own,
 * so code creates and fills ResultBean directly. Every field is a plain String with no checks or
 * parsing, so time and flag come back exactly as set and stay null until a setter runs.
 */
package com.pelnora.minshair.entity;

/**
 * A system notice.
 */
public class SysNoticeEntity {
    public static class ResultBean {
        private String content;
        /**
         * Kept as text; what its values mean is decided by the code that reads it, not here.
         */
        private String flag;
        private String id;
        private String message;
        private String time;
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
