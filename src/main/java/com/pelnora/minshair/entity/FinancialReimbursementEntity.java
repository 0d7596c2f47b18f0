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
}
