/*
 * Stand-in for the EasyPay payment library (com.xgr.easypay), which no registry serves: the WeChat Pay way of
 * paying, passed to EasyPay.pay (which always answers unpaid outside tests).
 */
package com.xgr.easypay.wechatpay.wxpay;

import android.app.Activity;

public class WXPay {

    public static WXPay getInstance(Activity activity, String appId) {
        return new WXPay();
    }
}
