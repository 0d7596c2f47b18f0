/*
 * Stand-in for the EasyPay payment library (com.xgr.easypay), which no registry serves: the payment outcome.
 */
package com.xgr.easypay.callback;

public interface IPayCallback {

    void success();

    void failed();

    void cancel();
}
