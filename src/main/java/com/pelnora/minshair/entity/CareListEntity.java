/*
 * Wraps one response: an int code, a message and a list of ResultBean rows. Each row is one gift
 * or greeting that was sent, with its sender name, gift picture, mobile, remark, score, type and
 * creation time, all held as strings. Accessors are plain, so result is null when it was never
 * set.
 */
package com.pelnora.minshair.entity;

import java.util.List;

/**
 * Answer of the care list request: gifts and greetings sent to colleagues.
 */
public class CareListEntity {
    /**
     * Unlike the row fields, code is an int, so it defaults to 0 when it was never set.
     */
    private int code;
    private String message;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String created_at;
        private String gift_pic;
        private String mobile;
        private String remark;
        /**
         * score is text; adding scores such as "5" and "10" needs parsing first, since string +
         * gives "510".
         */
        private String score;
        private String send_name;
        private String type;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getGift_pic() {
            return gift_pic;
        }

        public void setGift_pic(String gift_pic) {
            this.gift_pic = gift_pic;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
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
}
