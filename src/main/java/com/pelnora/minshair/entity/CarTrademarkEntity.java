/*
 * Holds a single string, xinghao, with a getter and setter.
 */
package com.pelnora.minshair.entity;

/**
 * A car model.
 */
public class CarTrademarkEntity {
    private String xinghao;

    public String getXinghao() {
        return xinghao;
    }

    public void setXinghao(String xinghao) {
        this.xinghao = xinghao;
    }
}
