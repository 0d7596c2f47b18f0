/*
 * Holds the follow-up counts of one person. The nested ResultBean pairs a name with a single
 * ListBean, whose six fields each count the contacts made one way. The outer class has no fields,
 * so callers build ResultBean directly. Every count is a String, so a total across ways needs each
 * one parsed, and any count never set stays null.
 */
package com.pelnora.minshair.entity;

/**
 * Follow-up counts of one person.
 */
public class TotalTrailDetailsEntity {
    public static class ResultBean {
        /**
         * Holds a single ListBean object, not a collection; it stays null until setList is called.
         */
        private ListBean list;
        private String name;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The counts by contact way (a single object).
         */
        public static class ListBean {
            /**
             * A count kept as text. Adding phone_count "3" and qq_count "2" to get 5 needs both
             * parsed first, and a null count makes Integer.parseInt throw.
             */
            private String phone_count;
            private String qq_count;
            private String weixin_count;
            private String shangmen_count;
            private String youjian_count;
            private String duanxin_count;

            public String getPhone_count() {
                return phone_count;
            }

            public void setPhone_count(String phone_count) {
                this.phone_count = phone_count;
            }

            public String getQq_count() {
                return qq_count;
            }

            public void setQq_count(String qq_count) {
                this.qq_count = qq_count;
            }

            public String getWeixin_count() {
                return weixin_count;
            }

            public void setWeixin_count(String weixin_count) {
                this.weixin_count = weixin_count;
            }

            public String getShangmen_count() {
                return shangmen_count;
            }

            public void setShangmen_count(String shangmen_count) {
                this.shangmen_count = shangmen_count;
            }

            public String getYoujian_count() {
                return youjian_count;
            }

            public void setYoujian_count(String youjian_count) {
                this.youjian_count = youjian_count;
            }

            public String getDuanxin_count() {
                return duanxin_count;
            }

            public void setDuanxin_count(String duanxin_count) {
                this.duanxin_count = duanxin_count;
            }
        }
    }
}
