/*
 * Holds one row of the contract list inside ResultBean as seven private strings, each set and read
 * through an unchecked accessor.
 */
package com.pelnora.minshair.entity;

/**
 * A contract of the contract list.
 */
public class ContractListEntity {
    public static class ResultBean {
        /**
         * apply_time and created_at are two independent time strings, and neither is parsed or
         * compared here.
         */
        private String apply_time;
        private String contract_code;
        private String created_at;
        private String custorm_name;
        /**
         * examine_status and status are separate fields with no link between them. Setting one
         * leaves the other unchanged, and no value of either is checked.
         */
        private String examine_status;
        /**
         * price is text, so arithmetic on it needs parsing, and "10" sorts before "9" if prices
         * are compared as strings.
         */
        private String price;
        private String status;

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public String getContract_code() {
            return contract_code;
        }

        public void setContract_code(String contract_code) {
            this.contract_code = contract_code;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCustorm_name() {
            return custorm_name;
        }

        public void setCustorm_name(String custorm_name) {
            this.custorm_name = custorm_name;
        }

        public String getExamine_status() {
            return examine_status;
        }

        public void setExamine_status(String examine_status) {
            this.examine_status = examine_status;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
