/*
 * Holds one goods record as flat fields, each with a getter and setter pair and no logic between
 * them. Nothing is validated, converted or defaulted, so a value read back is exactly the last one
 * set, or zero or null if none was. Accessor names keep the underscores of the fields, so
 * getType_id maps one for one to type_id.
 */
package com.pelnora.minshair.entity;

public class ShopListEntity {
    private int id;
    private int type_id;
    private String name;
    /**
     * Prices are kept as strings, so nothing is parsed or rounded here. Callers that compare or
     * add them must parse them first, and a null or non-numeric value passes through unchanged.
     */
    private String price;
    private String y_price;
    /**
     * The is_ flags and obj_status are plain ints with no range enforced, such as 0 or 1, so any
     * int a caller sets is stored.
     */
    private int is_hot;
    private int is_recommand;
    private String goods_pic;
    private String goods_big_pic;
    private String introduct;
    /**
     * Counts are ints with no lower bound checked, so a negative value set here is kept as is.
     */
    private int store;
    private int sales_volume;
    /**
     * Kept as one string with no parsing done in this class.
     */
    private String wheel_imgs;
    private int is_balance;
    private int is_integral;
    private int is_share;
    private int obj_status;
    /**
     * Kept as text rather than a date type, so no format or time zone is applied.
     */
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getY_price() {
        return y_price;
    }

    public void setY_price(String y_price) {
        this.y_price = y_price;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public int getIs_recommand() {
        return is_recommand;
    }

    public void setIs_recommand(int is_recommand) {
        this.is_recommand = is_recommand;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public String getGoods_big_pic() {
        return goods_big_pic;
    }

    public void setGoods_big_pic(String goods_big_pic) {
        this.goods_big_pic = goods_big_pic;
    }

    public String getIntroduct() {
        return introduct;
    }

    public void setIntroduct(String introduct) {
        this.introduct = introduct;
    }

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    public String getWheel_imgs() {
        return wheel_imgs;
    }

    public void setWheel_imgs(String wheel_imgs) {
        this.wheel_imgs = wheel_imgs;
    }

    public int getIs_balance() {
        return is_balance;
    }

    public void setIs_balance(int is_balance) {
        this.is_balance = is_balance;
    }

    public int getIs_integral() {
        return is_integral;
    }

    public void setIs_integral(int is_integral) {
        this.is_integral = is_integral;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getObj_status() {
        return obj_status;
    }

    public void setObj_status(int obj_status) {
        this.obj_status = obj_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
