/*
 * Sets up the shared payment screen for an order whose code, price and class id come from the
 * launching intent. Both the balance and the integral request point at the same annual-card
 * endpoint. After payment it opens PaySuccessActivity with the order code and class id.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;

import com.pelnora.minshair.base.BasePayActivity;
import com.pelnora.minshair.constants.CommonConstants;

/**
 * 年卡订单支付：余额、积分走 nianka-pay，另有代付、支付宝
 */
public class BuyAnnualActivity extends BasePayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        payCode = intent.getStringExtra("order_code");
        // The same code is used for paying and for the success page, so onPaid sends the
        // order_code value.
        successCode = payCode;
        price = intent.getStringExtra("pprice");
        classId = intent.getStringExtra("class_id");
        alipayType = "1";
        balanceUrl = CommonConstants.ANNUAL_CARD_BUY_BALANCEORINTEGRAL;
        integralUrl = CommonConstants.ANNUAL_CARD_BUY_BALANCEORINTEGRAL;
        daifuType = "2";
        showOrder(intent.getStringExtra("is_balance"), intent.getStringExtra("is_integral"),
                intent.getStringExtra("is_daifu"), intent.getStringExtra("is_alipay"));
    }

    @Override
    protected void onPaid() {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("ordercode", successCode);
        intent.putExtra("class_id", classId);
        startActivity(intent);
    }
}
