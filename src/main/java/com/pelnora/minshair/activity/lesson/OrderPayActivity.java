/*
 * Configures the shared payment screen with separate pay and display codes from the intent and
 * with the lesson balance and integral endpoints. Once paid, it opens ServiceSuccessActivity with
 * the display code.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;

import com.pelnora.minshair.base.BasePayActivity;
import com.pelnora.minshair.constants.CommonConstants;

/**
 * 预约、复训后未付款的课程订单：付 ordercodepay，成功页显示 ordercode
 */
public class OrderPayActivity extends BasePayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payCode = getIntent().getStringExtra("ordercodepay");
        successCode = getIntent().getStringExtra("ordercode");
        price = getIntent().getStringExtra("pay");
        alipayType = "4";
        balanceUrl = CommonConstants.LESSON_BALANCE;
        integralUrl = CommonConstants.LESSON_INTEGRAL;
        // The third flag is fixed to "0" and the other three are null, where other screens read
        // all four from intent extras.
        showOrder(null, null, "0", null);
    }

    @Override
    protected void onPaid() {
        Intent intent = new Intent(context, ServiceSuccessActivity.class);
        intent.putExtra("ordercode", successCode);
        startActivity(intent);
    }
}
