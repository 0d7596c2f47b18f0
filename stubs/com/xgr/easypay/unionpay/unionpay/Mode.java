/*
 * Stand-in for the EasyPay payment library (com.xgr.easypay), which no registry serves: the UnionPay
 * environment.
 */
package com.xgr.easypay.unionpay.unionpay;

public enum Mode {
    TEST, RELEASE
}
