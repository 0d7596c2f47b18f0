/*
 * Groups two kinds of rows inside an otherwise empty ResultBean. RoleCountBean pairs a role name
 * with a head count, and MoneyListBean gives one member's name, mobile and three order totals.
 * Every value is a string, set and read through plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * The user's distribution: head counts by role and money by member.
 */
public class DistributionEntity {
    public static class ResultBean {
        /**
         * count is a string, so a total head count across roles needs each value parsed first.
         */
        public static class RoleCountBean {
            private String count;
            private String name;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * The three money fields are kept apart. Nothing here sums them into one total per member,
         * and each stays null until its setter runs.
         */
        public static class MoneyListBean {
            private String capitalOrderMoney;
            private String curriculumOrderMoney;
            private String mobile;
            private String name;
            /**
             * niankaOrderMoney is handled exactly like capitalOrderMoney and curriculumOrderMoney:
             * it is stored as given and never converted.
             */
            private String niankaOrderMoney;

            public String getCapitalOrderMoney() {
                return capitalOrderMoney;
            }

            public void setCapitalOrderMoney(String capitalOrderMoney) {
                this.capitalOrderMoney = capitalOrderMoney;
            }

            public String getCurriculumOrderMoney() {
                return curriculumOrderMoney;
            }

            public void setCurriculumOrderMoney(String curriculumOrderMoney) {
                this.curriculumOrderMoney = curriculumOrderMoney;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNiankaOrderMoney() {
                return niankaOrderMoney;
            }

            public void setNiankaOrderMoney(String niankaOrderMoney) {
                this.niankaOrderMoney = niankaOrderMoney;
            }
        }
    }
}
