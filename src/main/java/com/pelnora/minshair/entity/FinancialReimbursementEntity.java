/*
 * Holds one line of an expense claim as five private strings. Besides the plain setters, set(type,
 * value) writes one of them chosen by a field number, so an input box can report its value without
 * knowing the setter names.
 */
package com.pelnora.minshair.entity;

/**
 * One line of an expense claim.
 */
public class FinancialReimbursementEntity {
    private String bill_count;
    private String date;
    private String info;
    private String money;
    private String name;

    public String getBill_count() {
        return bill_count;
    }

    public void setBill_count(String bill_count) {
        this.bill_count = bill_count;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 明细输入框回写的字段号：1日期 2名称 3金额 4票据张数 5说明
     */
    public void set(String type, String value) {
        // Matching is on exact strings, so "03" or " 3" sets nothing. Any type outside "1" to "5"
        // leaves the entity unchanged, and a null type throws NullPointerException in the String
        // switch. For example, set("3", "12.50") replaces only money.
        switch (type) {
            case "1":
                date = value;
                break;
            case "2":
                name = value;
                break;
            case "3":
                money = value;
                break;
            case "4":
                bill_count = value;
                break;
            case "5":
                info = value;
                // There is no default branch, so an unknown field number is ignored silently.
                break;
        }
    }
}
