package com.pelnora.minshair.entity;

/**
 * One goods line of a submitted cart: goods id, count and unit price, all as text. Sent as a
 * JSON array (Gson reads the fields, fastjson the getters, so both give the same keys).
 */
public class ShopOEntity {
    private String id;
    private String num;
    private String price;

    public ShopOEntity(String id, String num, String price) {
        this.id = id;
        this.num = num;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
