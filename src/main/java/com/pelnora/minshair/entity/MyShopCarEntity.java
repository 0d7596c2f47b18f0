package com.pelnora.minshair.entity;

/**
 * A goods row of the shopping cart. price is a double and num an int, so the caller can add up
 * the total; choosed is the row's check box.
 */
public class MyShopCarEntity {
    private String goods_pic;
    private String id;
    private String name;
    private int num;
    private double price;
    private boolean choosed;

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
