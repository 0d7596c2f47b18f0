/*
 * Starts payments through the EasyPay library for UnionPay, WeChat Pay and Alipay, each by pairing
 * a provider object with an info object that carries the payment data and passing a callback for
 * the outcome. Every callback shows a toast on success, failure or cancel. The two Alipay methods
 * also act on success: they pick a result screen from the type string and pass it the order code,
 * so the caller decides where the user lands after paying.
 */
package com.pelnora.minshair.utils;

import android.app.Activity;
import android.content.Intent;

import com.pelnora.minshair.activity.lesson.PaySuccessActivity;
import com.pelnora.minshair.activity.lesson.ServiceSuccessActivity;
import com.pelnora.minshair.activity.my.RolePaySuccessActivity;
import com.pelnora.minshair.activity.shop.OrderSuccessActivity;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.alipay.AliPay;
import com.xgr.easypay.alipay.AlipayInfoImpli;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.easypay.unionpay.unionpay.Mode;
import com.xgr.easypay.unionpay.unionpay.UnionPay;
import com.xgr.easypay.unionpay.unionpay.UnionPayInfoImpli;
import com.xgr.easypay.wechatpay.wxpay.WXPay;
import com.xgr.easypay.wechatpay.wxpay.WXPayInfoImpli;

public enum PayUtils {

    /**
     * The sole enum constant makes this a singleton; callers reach the methods through
     * PayUtils.INSTANCE, and no state is kept between payments.
     */
    INSTANCE;

    /**
     * 银联支付
     *
     * @param activity
     */
    public void unionpay(Activity activity) {
        //传入支付方式信息类
        UnionPay unionPay = new UnionPay();
        //设置数据
        UnionPayInfoImpli implement = new UnionPayInfoImpli();
        implement.setTn("757138254592813018100");
        // Mode.TEST selects the UnionPay test environment for this request.
        implement.setMode(Mode.TEST);
        //使用EasyPay开启支付
        EasyPay.pay(unionPay, activity, implement, new IPayCallback() {
            // Outcomes here only produce a toast; unlike the Alipay methods, no screen is opened
            // after success.
            @Override
            public void success() {
                ToastUtil.showToast("支付成功");
            }

            @Override
            public void failed() {
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.showToast("支付取消");
            }
        });
    }

    /**
     * 微信支付
     *
     * @param activity
     */
    public void wxpay(Activity activity) {
        //传入支付方式信息类
        WXPay wxPay = WXPay.getInstance(activity, "");

        //设置数据
        WXPayInfoImpli implement = new WXPayInfoImpli();
        implement.setTimestamp("");
        implement.setSign("");
        implement.setPrepayId("");
        implement.setPartnerid("");
        implement.setAppid("");
        implement.setNonceStr("");
        implement.setPackageValue("");

        //使用EasyPay开启支付
        EasyPay.pay(wxPay, activity, implement, new IPayCallback() {
            // As with UnionPay, each outcome only shows a toast.
            @Override
            public void success() {
                ToastUtil.showToast("支付成功");
            }

            @Override
            public void failed() {
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.showToast("支付取消");
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param activity
     * @param orderInfo
     */
    public void alipay(final Activity activity, String orderInfo, final String ordercode, final String type) {
        AliPay alipay = new AliPay();
        AlipayInfoImpli implement = new AlipayInfoImpli();
        // orderInfo is handed to EasyPay as given; this method neither builds nor checks it.
        implement.setOrderInfo(orderInfo);
        // Navigation happens inside the callback, so it runs only once Alipay reports a result,
        // not when this method returns.
        EasyPay.pay(alipay, activity, implement, new IPayCallback() {
            @Override
            public void success() {
                ToastUtil.showToast("支付成功");
                // The type checks are independent ifs: "1" opens PaySuccessActivity, "2" opens
                // OrderSuccessActivity with pay_type "2", "3" opens RolePaySuccessActivity and "4"
                // opens ServiceSuccessActivity, each with the order code as "ordercode". Any other
                // value only shows the toast, and type must not be null, since equals is called on
                // it.
                if (type.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("ordercode", ordercode);
                    intent.setClass(activity, PaySuccessActivity.class);
                    activity.startActivity(intent);
                }
                if (type.equals("2")) {
                    Intent intent = new Intent();
                    intent.putExtra("ordercode", ordercode);
                    intent.putExtra("pay_type", "2");
                    intent.setClass(activity, OrderSuccessActivity.class);
                    activity.startActivity(intent);
                }
                if (type.equals("3")) {
                    Intent intent = new Intent();
                    intent.putExtra("ordercode", ordercode);
                    intent.setClass(activity, RolePaySuccessActivity.class);
                    activity.startActivity(intent);
                }
                if (type.equals("4")) {
                    Intent intent = new Intent();
                    intent.putExtra("ordercode", ordercode);
                    intent.setClass(activity, ServiceSuccessActivity.class);
                    activity.startActivity(intent);
                }

            }

            @Override
            public void failed() {
                // Failure and cancel leave the user on the current screen with a toast only.
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.showToast("支付取消");
            }
        });
    }

    /**
     * Same flow as the four-argument alipay, plus classId, which only the type "1" screen receives
     * as "class_id", and a type "5" that closes the current activity instead of opening a result
     * screen.
     */
    public void alipay(final Activity activity, String orderInfo, final String ordercode, final String type, final String classId) {
        AliPay alipay = new AliPay();
        AlipayInfoImpli implement = new AlipayInfoImpli();
        implement.setOrderInfo(orderInfo);
        EasyPay.pay(alipay, activity, implement, new IPayCallback() {
            @Override
            public void success() {
                ToastUtil.showToast("支付成功");
                if (type.equals("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("ordercode", ordercode);
                    intent.putExtra("class_id",classId);
                    intent.setClass(activity, PaySuccessActivity.class);
                    activity.startActivity(intent);
                }
                if (type.equals("2")) {
                    Intent intent = new Intent();
                    intent.putExtra("ordercode", ordercode);
                    intent.putExtra("pay_type", "2");
                    intent.setClass(activity, OrderSuccessActivity.class);
                    activity.startActivity(intent);
                }
                if (type.equals("3")) {
                    Intent intent = new Intent();
                    intent.putExtra("ordercode", ordercode);
                    intent.setClass(activity, RolePaySuccessActivity.class);
                    activity.startActivity(intent);
                }
                if (type.equals("4")) {
                    Intent intent = new Intent();
                    intent.putExtra("ordercode", ordercode);
                    intent.setClass(activity, ServiceSuccessActivity.class);
                    activity.startActivity(intent);
                }
                // For "5" no new screen is started; the paying activity is simply finished after
                // the toast.
                if (type.equals("5")) {
                    activity.finish();
                }

            }

            @Override
            public void failed() {
                ToastUtil.showToast("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.showToast("支付取消");
            }
        });
    }

}
