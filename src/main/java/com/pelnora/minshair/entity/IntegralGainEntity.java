/*
 * Describes one points change as five text fields inside the static nested ResultBean, which
 * callers create directly because the outer class holds nothing. No field is checked or converted:
 * each setter stores its argument as is, and the matching getter hands it back.
 */
package com.pelnora.minshair.entity;

/**
 * A change of the user's points.
 */
public class IntegralGainEntity {
    public static class ResultBean {
        /**
         * add_lock and old_lock are both text, so any arithmetic between them needs the caller to
         * parse them first; a null or non-numeric value fails at that parse, not here.
         */
        private String add_lock;
        private String created_at;
        private String old_lock;
        private String status;
        private String type;

        public String getAdd_lock() {
            return add_lock;
        }

        public void setAdd_lock(String add_lock) {
            this.add_lock = add_lock;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getOld_lock() {
            return old_lock;
        }

        public void setOld_lock(String old_lock) {
            this.old_lock = old_lock;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
