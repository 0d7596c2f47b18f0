/*
 * Configures the shared payment screen from intent extras with the lesson balance and integral
 * endpoints, then asks the IS_NIANKA endpoint about the order code. A result of "1" switches both
 * endpoints to the annual-card one and sets daifuType to "2", the same values BuyAnnualActivity
 * uses. Once paid, it opens PaySuccessActivity with the order code and class id.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.base.BasePayActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 课程订单支付：余额、积分、代付、支付宝；年卡订单的余额、积分走年卡接口
 */
public class PaymentOrderActivity extends BasePayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        payCode = intent.getStringExtra("order_code");
        successCode = payCode;
        price = intent.getStringExtra("price");
        classId = intent.getStringExtra("class_id");
        alipayType = "1";
        balanceUrl = CommonConstants.LESSON_BALANCE;
        integralUrl = CommonConstants.LESSON_INTEGRAL;
        showOrder(intent.getStringExtra("is_balance"), intent.getStringExtra("is_integral"),
                intent.getStringExtra("is_daifu"), intent.getStringExtra("is_alipay"));
        // This check runs after showOrder, and the lesson endpoints stay in place until its reply
        // says "1". A network error, or any other result, leaves them as set above.
        OkHttpUtils.get().url(CommonConstants.IS_NIANKA).addParams("order_code", payCode).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                showLog(response);
                try {
                    if ("1".equals(JSONObject.parseObject(response).getString("result"))) {
                        balanceUrl = CommonConstants.ANNUAL_CARD_BUY_BALANCEORINTEGRAL;
                        integralUrl = CommonConstants.ANNUAL_CARD_BUY_BALANCEORINTEGRAL;
                        daifuType = "2";
                    }
                } catch (Exception e) {
                    // A body that is not a JSON object ends up here and is only logged, so the
                    // lesson endpoints are kept.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onPaid() {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("ordercode", successCode);
        intent.putExtra("class_id", classId);
        startActivity(intent);
    }
}
