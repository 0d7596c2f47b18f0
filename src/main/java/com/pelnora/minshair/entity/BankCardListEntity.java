/*
 * Holds each card in ResultBean as three strings: id, card number and card type; the outer class
 * has no fields.
 */
package com.pelnora.minshair.entity;

/**
 * A bank card of the user.
 */
public class BankCardListEntity {
    public static class ResultBean {
        /**
         * Kept as a string, which keeps any leading zeros that a number type would drop.
         */
        private String card_number;
        private String card_type;
        private String id;

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getCard_type() {
            return card_type;
        }

        public void setCard_type(String card_type) {
            this.card_type = card_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
