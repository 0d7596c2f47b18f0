/*
 * Holds one line of a goods use request, made of name, num and units strings.
 */
package com.pelnora.minshair.entity;

/**
 * One line of a goods use request.
 */
public class GoodsUseEntity {
    private String name;
    private String num;
    private String units;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
