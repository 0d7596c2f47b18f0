/*
 * Holds follow-up totals by month. ResultBean has no fields and only nests ListBean, which pairs a
 * month with its totalCount, both kept as Strings.
 */
package com.pelnora.minshair.entity;

/**
 * Follow-up totals by month.
 */
public class TotalTrailEntity {
    public static class ResultBean {
        public static class ListBean {
            private String month;
            /**
             * Text, so summing months means parsing each value first.
             */
            private String totalCount;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
