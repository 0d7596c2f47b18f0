/*
 * Stand-in for the EasyPay payment library (com.xgr.easypay), which no registry serves. Payment is an outside
 * billing service and is not rebuilt: every payment answers unpaid (IPayCallback.failed()).
 * The only way to a paid answer is the static field testPaid, which only test code sets; production code
 * never sets it. The last payment request is kept (getLastPayWay / getLastPayInfo) so a test can see which
 * order and amount the app asked to pay.
 */
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {

    /** Set by tests only: when true a payment answers success(). Production never sets it. */
    public static boolean testPaid = false;

    private static Object lastPayWay;
    private static Object lastPayInfo;

    /** payWay is an AliPay, WXPay or UnionPay; payInfo the matching AlipayInfoImpli, WXPayInfoImpli or UnionPayInfoImpli. */
    public static void pay(Object payWay, Activity activity, Object payInfo, IPayCallback callback) {
        lastPayWay = payWay;
        lastPayInfo = payInfo;
        if (testPaid) {
            callback.success();
        } else {
            callback.failed();
        }
    }

    public static Object getLastPayWay() {
        return lastPayWay;
    }

    public static Object getLastPayInfo() {
        return lastPayInfo;
    }
}
