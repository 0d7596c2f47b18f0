/*
 * Stand-in for the EasyPay payment library (com.xgr.easypay), which no registry serves: an Alipay payment
 * request (the signed order string from the server, which holds the order number and amount).
 */
package com.xgr.easypay.alipay;

public class AlipayInfoImpli {

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
