/*
 * Holds one balance change as four strings: the balance, the change, its creation time and a type
 * name.
 */
package com.pelnora.minshair.entity;

/**
 * One change of the user's balance.
 */
public class CheckDetailEntity {
    private String balance;
    /**
     * change is text with no sign handling here; a value such as "-20" must be parsed before it
     * can be applied to a balance.
     */
    private String change;
    private String created_at;
    private String type_name;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
