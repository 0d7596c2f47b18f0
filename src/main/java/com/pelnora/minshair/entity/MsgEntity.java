/*
 * Wraps the message-centre reply: a numeric code and message text at the top, and a ResultBean
 * with four lists, one per message kind, plus an admin flag and one count per kind. Each list
 * holds beans of its own class, and the four classes share no base type, so code that shows them
 * side by side reads each through its own getters. Every getter returns the stored reference
 * itself, so a list fetched from ResultBean and then changed changes the entity too. Before any
 * set, object and list fields are null and the int fields are 0.
 */
package com.pelnora.minshair.entity;

import java.util.List;

/**
 * The message centre summary: the latest item of each kind (team approvals, system notices,
 * care messages, circle posts) and their unread counts. Parsed with Gson.
 */
public class MsgEntity {
    /**
     * code is an int while most result counts are text; a missing code stays 0, so 0 cannot be
     * told apart from an absent value.
     */
    private int code;
    private String message;
    /**
     * result is null until set, so callers check it before reading the lists or counts.
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The count of each kind is text, except circleCount.
     */
    public static class ResultBean {
        /**
         * Each list may be null or empty; nothing here limits the list lengths or sorts them.
         */
        private List<TuanduiBean> tuandui;
        private List<XitongBean> xitong;
        private List<GuanhuaiBean> guanhuai;
        private List<CircleBean> circle;
        /**
         * is_admin is a text flag, so checking it means comparing strings rather than booleans.
         */
        private String is_admin;
        /**
         * tuanduiCount, xitongCount and guanhuaiCount need parsing before any arithmetic, while
         * circleCount can be used directly. For example, with counts "2", "0" and "1" and a
         * circleCount of 3, the total of 6 appears only after the three strings are parsed, and a
         * null text count must be handled before that parse.
         */
        private String tuanduiCount;
        private String xitongCount;
        private String guanhuaiCount;
        /**
         * circleCount defaults to 0 when unset, unlike the text counts, which default to null.
         */
        private int circleCount;

        public List<TuanduiBean> getTuandui() {
            return tuandui;
        }

        public void setTuandui(List<TuanduiBean> tuandui) {
            this.tuandui = tuandui;
        }

        public List<XitongBean> getXitong() {
            return xitong;
        }

        public void setXitong(List<XitongBean> xitong) {
            this.xitong = xitong;
        }

        public List<GuanhuaiBean> getGuanhuai() {
            return guanhuai;
        }

        public void setGuanhuai(List<GuanhuaiBean> guanhuai) {
            this.guanhuai = guanhuai;
        }

        public List<CircleBean> getCircle() {
            return circle;
        }

        public void setCircle(List<CircleBean> circle) {
            this.circle = circle;
        }

        public String getIs_admin() {
            return is_admin;
        }

        public void setIs_admin(String is_admin) {
            this.is_admin = is_admin;
        }

        public String getTuanduiCount() {
            return tuanduiCount;
        }

        public void setTuanduiCount(String tuanduiCount) {
            this.tuanduiCount = tuanduiCount;
        }

        public String getXitongCount() {
            return xitongCount;
        }

        public void setXitongCount(String xitongCount) {
            this.xitongCount = xitongCount;
        }

        public String getGuanhuaiCount() {
            return guanhuaiCount;
        }

        public void setGuanhuaiCount(String guanhuaiCount) {
            this.guanhuaiCount = guanhuaiCount;
        }

        public int getCircleCount() {
            return circleCount;
        }

        public void setCircleCount(int circleCount) {
            this.circleCount = circleCount;
        }

        /**
         * TuanduiBean and CircleBean carry two fields each and XitongBean carries three. Their
         * time fields differ in name (created_at versus updated_at), so a shared sort by time has
         * to pick the right getter for each class.
         */
        public static class TuanduiBean {
            private String created_at;
            private String message;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        public static class XitongBean {
            /**
             * content and message are separate strings, and either one can be null independently
             * of the other.
             */
            private String content;
            private String message;
            private String updated_at;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }

        /**
         * type: "1" gift, "2" reward, "3" birthday.
         */
        public static class GuanhuaiBean {
            /**
             * type is text, so a value outside the listed codes, or a null, matches none of them.
             */
            private String created_at;
            private String send_name;
            private String type;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getSend_name() {
                return send_name;
            }

            public void setSend_name(String send_name) {
                this.send_name = send_name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public static class CircleBean {
            /**
             * content is plain text with no length limit applied here.
             */
            private String content;
            private String updated_at;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
