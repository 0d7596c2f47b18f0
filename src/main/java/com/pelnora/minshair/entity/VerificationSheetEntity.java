/*
 * Describes one row of a verification sheet through ResultBean.UserCurriculumListBean: a
 * curriculum name, its day_start and day_end as text, and a choosed flag. The outer class and
 * ResultBean hold no fields. CaptureActivity parses each sheet row into this bean and flips
 * choosed as the user taps rows.
 */
package com.pelnora.minshair.entity;

/**
 * A verification sheet and the curricula on it.
 */
public class VerificationSheetEntity {
    public static class ResultBean {
        /**
         * choosed is the row's check state.
         */
        public static class UserCurriculumListBean {
            private String day_end;
            private String day_start;
            private String name;
            /**
             * A primitive boolean, so it starts false unless the parsed data sets it, and each row
             * begins unchecked.
             */
            private boolean choosed;

            public String getDay_end() {
                return day_end;
            }

            public void setDay_end(String day_end) {
                this.day_end = day_end;
            }

            public String getDay_start() {
                return day_start;
            }

            public void setDay_start(String day_start) {
                this.day_start = day_start;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }
        }
    }
}
