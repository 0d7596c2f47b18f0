/*
 * Wraps an int code, a String message and a list of ResultBean rows, and each ResultBean holds
 * eight String fields. Getters return the stored references directly: getResult hands back the
 * very list passed to setResult, so changes made through either reference show in both. Before
 * setResult runs, result is null rather than an empty list, so iteration needs a null check first.
 */
package com.pelnora.minshair.entity;

import java.util.List;

public class NewContractDetailsEntity {

    /**
     * code defaults to 0 until setCode runs, so an unset code reads as 0.
     */
    private int code;
    private String message;
    /**
     * result may be null or empty; both cases mean no rows to show.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Declared static, so rows can be created and held without any outer instance.
     */
    public static class ResultBean {

        /**
         * contacts_name and contanct_id are separate fields; one is never derived from the other.
         */
        private String contacts_name;
        private String username;
        private String custorm_name;
        private String name;
        private String contanct_id;
        /**
         * custorm_id and leads_id are text; compare them with equals.
         */
        private String custorm_id;
        private String leads_id;
        private String created_at;

        public String getCustorm_id() {
            return custorm_id;
        }

        public void setCustorm_id(String custorm_id) {
            this.custorm_id = custorm_id;
        }

        public String getLeads_id() {
            return leads_id;
        }

        public void setLeads_id(String leads_id) {
            this.leads_id = leads_id;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCustorm_name() {
            return custorm_name;
        }

        public void setCustorm_name(String custorm_name) {
            this.custorm_name = custorm_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContanct_id() {
            return contanct_id;
        }

        public void setContanct_id(String contanct_id) {
            this.contanct_id = contanct_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
