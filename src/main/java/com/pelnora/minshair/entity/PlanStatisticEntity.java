/*
 * Holds one month's money figures in a ListBean nested inside ResultBean; all four values, month
 * included, are plain text set and read without checks.
 */
package com.pelnora.minshair.entity;

/**
 * Monthly plan statistics.
 */
public class PlanStatisticEntity {
    public static class ResultBean {
        /**
         * One month: finished, missing and remaining money.
         */
        public static class ListBean {
            /**
             * The money values stay strings; a caller that adds or compares them must parse each
             * one and handle the null left by a field that was never set.
             */
            private String finsh_money;
            private String month;
            private String no_money;
            private String yu_money;

            public String getFinsh_money() {
                return finsh_money;
            }

            public void setFinsh_money(String finsh_money) {
                this.finsh_money = finsh_money;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getNo_money() {
                return no_money;
            }

            public void setNo_money(String no_money) {
                this.no_money = no_money;
            }

            public String getYu_money() {
                return yu_money;
            }

            public void setYu_money(String yu_money) {
                this.yu_money = yu_money;
            }
        }
    }
}
