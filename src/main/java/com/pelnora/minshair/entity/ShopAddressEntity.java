/*
 * Holds a shipping address's text values and a choosed flag; the flag is set only through the
 * one-argument constructor, and the text fields through setters.
 */
package com.pelnora.minshair.entity;

/**
 * A shipping address. is_default is "1" for the default address and "0" otherwise.
 */
public class ShopAddressEntity {
    private String address;
    private String fulladdr_str;
    private String id;
    /**
     * is_default is a String, so test it with equals against the text value rather than as a
     * boolean; it is null when unset.
     */
    private String is_default;
    private String user_mobile;
    private String username;
    /**
     * Set by the one-argument constructor; nothing reads it back.
     */
    private boolean choosed;

    /**
     * The no-argument constructor leaves choosed false and every field null.
     */
    public ShopAddressEntity() {
    }

    /**
     * Only the flag is set here; every text field still starts null.
     */
    public ShopAddressEntity(boolean choosed) {
        this.choosed = choosed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFulladdr_str() {
        return fulladdr_str;
    }

    public void setFulladdr_str(String fulladdr_str) {
        this.fulladdr_str = fulladdr_str;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
