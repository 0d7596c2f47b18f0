/*
 * Holds monthly clue figures in ListBean, which is nested inside an otherwise empty ResultBean.
 * Each of its four values is a string, set and read through plain accessors.
 */
package com.pelnora.minshair.entity;

/**
 * Monthly figures of new and converted clues.
 */
public class CluesIntoEntity {
    public static class ResultBean {
        public static class ListBean {
            /**
             * The counts are strings, so any sum or ratio needs them parsed first, and a
             * non-numeric value would fail at that step.
             */
            private String changeLeadCount;
            private String month;
            private String newLeadCount;
            /**
             * percent is stored as received. Nothing here derives it from changeLeadCount and
             * newLeadCount, so it can disagree with them.
             */
            private String percent;

            public String getChangeLeadCount() {
                return changeLeadCount;
            }

            public void setChangeLeadCount(String changeLeadCount) {
                this.changeLeadCount = changeLeadCount;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public String getNewLeadCount() {
                return newLeadCount;
            }

            public void setNewLeadCount(String newLeadCount) {
                this.newLeadCount = newLeadCount;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }
    }
}
