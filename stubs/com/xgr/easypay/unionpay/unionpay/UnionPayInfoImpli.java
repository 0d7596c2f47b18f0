/*
 * Stand-in for the EasyPay payment library (com.xgr.easypay), which no registry serves: a UnionPay payment
 * request (the server's transaction number and the environment).
 */
package com.xgr.easypay.unionpay.unionpay;

public class UnionPayInfoImpli {

    private String tn;
    private Mode mode;

    public String getTn() {
        return tn;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
