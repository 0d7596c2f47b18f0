/*
 * Carries one cart line as strings and can be passed between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: id,
 * goods_num, score, name, goods_pic, zprice. A Parcel is read back by position, not by name.
 */
package com.pelnora.minshair.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCarBean implements Parcelable {

    /**
     * These fields are package-private, so classes in this package can read them directly without
     * the accessors.
     */
    String id;
    String goods_num;
    String score;
    String name;
    String goods_pic;
    String zprice;

    public String getZprice() {
        return zprice;
    }

    public void setZprice(String zprice) {
        this.zprice = zprice;
    }

    public ShoppingCarBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    @Override
    public int describeContents() {
        // Zero says the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.goods_num);
        dest.writeString(this.score);
        dest.writeString(this.name);
        dest.writeString(this.goods_pic);
        dest.writeString(this.zprice);
    }

    /**
     * Adding or moving a field means changing this constructor and writeToParcel together. A
     * mismatch shifts every later value into the wrong field.
     */
    protected ShoppingCarBean(Parcel in) {
        this.id = in.readString();
        this.goods_num = in.readString();
        this.score = in.readString();
        this.name = in.readString();
        this.goods_pic = in.readString();
        this.zprice = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<ShoppingCarBean> CREATOR = new Creator<ShoppingCarBean>() {
        @Override
        public ShoppingCarBean createFromParcel(Parcel source) {
            return new ShoppingCarBean(source);
        }

        @Override
        public ShoppingCarBean[] newArray(int size) {
            return new ShoppingCarBean[size];
        }
    };
}
