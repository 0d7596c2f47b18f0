/*
 * Holds one client contact as eight private strings with plain accessors. getFirstPinYin derives
 * an index letter from the stored pinyin, so contacts_namePinyin has to be set before that method
 * is called.
 */
package com.pelnora.minshair.entity;

/**
 * A client contact. contacts_namePinyin is the name in upper-case pinyin, used to sort the list.
 */
public class Contactfg2Entity {
    private String company_name;
    private String contacts_name;
    /**
     * Nothing in this class fills contacts_namePinyin from contacts_name, so the caller must set
     * the two fields together.
     */
    private String contacts_namePinyin;
    private String email;
    private String head_pic;
    private String mobile;
    /**
     * The mobile, qq and weixin fields are stored unvalidated and stay null when absent.
     */
    private String qq;
    private String weixin;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getContacts_name() {
        return contacts_name;
    }

    public void setContacts_name(String contacts_name) {
        this.contacts_name = contacts_name;
    }

    public String getContacts_namePinyin() {
        return contacts_namePinyin;
    }

    public void setContacts_namePinyin(String contacts_namePinyin) {
        this.contacts_namePinyin = contacts_namePinyin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    /**
     * The index letter of the contact: the first letter of its pinyin.
     */
    public String getFirstPinYin() {
        // Takes the first character of the pinyin string, so "ZHANG" gives "Z". The field must be
        // non-null and non-empty. A null value throws NullPointerException, and an empty string
        // throws StringIndexOutOfBoundsException.
        return contacts_namePinyin.substring(0, 1);
    }
}
