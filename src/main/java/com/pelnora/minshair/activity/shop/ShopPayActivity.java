/*
 * Sets the shared payment screen to pay the intent's order_code through the shop balance and
 * integral endpoints, with the third showOrder flag fixed to "0". After payment it opens
 * ShopOrderSuccessActivity.
 */
package com.pelnora.minshair.activity.shop;

import android.content.Intent;
import android.os.Bundle;

import com.pelnora.minshair.base.BasePayActivity;
import com.pelnora.minshair.constants.CommonConstants;

/**
 * 商城订单支付：余额、积分、支付宝
 */
public class ShopPayActivity extends BasePayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payCode = getIntent().getStringExtra("order_code");
        successCode = payCode;
        alipayType = "2";
        balanceUrl = CommonConstants.SHOP_BALANCE;
        integralUrl = CommonConstants.SHOP_INTEGRAL;
        showOrder(null, null, "0", null);
    }

    @Override
    protected void onPaid() {
        startActivity(new Intent(context, ShopOrderSuccessActivity.class));
    }
}
