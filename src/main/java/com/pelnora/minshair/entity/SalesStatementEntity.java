/*
 * Holds one month's finished money, target money and percent as text in a ListBean nested inside
 * ResultBean, with plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * Monthly sales statement.
 */
public class SalesStatementEntity {
    public static class ResultBean {
        public static class ListBean {
            private String finsh_money;
            private String month;
            /**
             * percent is read back exactly as stored; nothing here computes it from finsh_money
             * and target_money, so the three need not agree.
             */
            private String percent;
            /**
             * All values are strings, so numeric use needs parsing.
             */
            private String target_money;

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

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }

            public String getTarget_money() {
                return target_money;
            }

            public void setTarget_money(String target_money) {
                this.target_money = target_money;
            }
        }
    }
}
