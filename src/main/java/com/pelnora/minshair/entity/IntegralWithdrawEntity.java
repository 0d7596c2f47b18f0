/*
 * Carries one points withdrawal as four text fields in the static nested ResultBean, which is
 * created without an outer instance because the outer class is empty.
 */
package com.pelnora.minshair.entity;

/**
 * A withdrawal of points.
 */
public class IntegralWithdrawEntity {
    public static class ResultBean {
        private String created_time;
        /**
         * money_apply and money_arrival are separate strings with no rule tying them together;
         * nothing here checks that either one is numeric or that one is bounded by the other.
         */
        private String money_apply;
        private String money_arrival;
        private String status;

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getMoney_apply() {
            return money_apply;
        }

        public void setMoney_apply(String money_apply) {
            this.money_apply = money_apply;
        }

        public String getMoney_arrival() {
            return money_arrival;
        }

        public void setMoney_arrival(String money_arrival) {
            this.money_arrival = money_arrival;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
