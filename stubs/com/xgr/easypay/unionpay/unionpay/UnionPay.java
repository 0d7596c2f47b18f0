/*
 * Stand-in for the EasyPay payment library (com.xgr.easypay), which no registry serves: the UnionPay way of
 * paying, passed to EasyPay.pay (which always answers unpaid outside tests).
 */
package com.xgr.easypay.unionpay.unionpay;

public class UnionPay {
}
