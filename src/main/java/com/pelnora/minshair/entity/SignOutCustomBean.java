/*
 * Holds a visited customer's address, company name and follow-up time as text, with plain
 * accessors and no checks.
 */
package com.pelnora.minshair.entity;

/**
 * A customer visited on a sign-out.
 */
public class SignOutCustomBean {
    private String address;
    private String company_name;
    /**
     * follow_time is not parsed here; sorting by time falls to the caller.
     */
    private String follow_time;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }
}
