/*
 * Holds one line of a goods purchase request as seven private strings, each returned unchanged by
 * its getter.
 */
package com.pelnora.minshair.entity;

/**
 * One line of a goods purchase request.
 */
public class GoodsPurchaseEntity {
    /**
     * all_price is stored, not computed. Nothing here multiplies num by unit_price, so the three
     * values can disagree.
     */
    private String all_price;
    private String name;
    private String norms;
    private String num;
    private String type;
    /**
     * unit_price and num are strings, so any product of them needs parsing first.
     */
    private String unit_price;
    private String units;

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNorms() {
        return norms;
    }

    public void setNorms(String norms) {
        this.norms = norms;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
