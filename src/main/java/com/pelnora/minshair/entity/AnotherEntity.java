/*
 * Holds each order in ResultBean, with price, status and every other field kept as a string, and
 * each lesson line in ResultBeanDetail. No field links the two types, and the outer class has no
 * fields.
 */
package com.pelnora.minshair.entity;

/**
 * An order placed for another person. curriculum holds the lessons as JSON text, read into
 * ResultBeanDetail rows.
 */
public class AnotherEntity {
    public static class ResultBean {
        private String create_time;
        private String curriculum;
        private String id;
        private String mobile;
        private String order_code;
        /**
         * Price is text, so arithmetic needs a parse first; Double.parseDouble("30") gives 30.0,
         * while text that is not a number throws NumberFormatException.
         */
        private String price;
        private String serviceOrder;
        private String status;
        private String username;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCurriculum() {
            return curriculum;
        }

        public void setCurriculum(String curriculum) {
            this.curriculum = curriculum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getServiceOrder() {
            return serviceOrder;
        }

        public void setServiceOrder(String serviceOrder) {
            this.serviceOrder = serviceOrder;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * One lesson line, with its name, picture, count and unit price all held as strings.
         */
        public static class ResultBeanDetail {
            private String curriculumName;
            private String curriculumPic;
            /**
             * num and price are both text, so a line total such as 2 × 15.5 = 31.0 needs both to
             * be parsed first.
             */
            private String num;
            private String price;

            public String getCurriculumName() {
                return curriculumName;
            }

            public void setCurriculumName(String curriculumName) {
                this.curriculumName = curriculumName;
            }

            public String getCurriculumPic() {
                return curriculumPic;
            }

            public void setCurriculumPic(String curriculumPic) {
                this.curriculumPic = curriculumPic;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
