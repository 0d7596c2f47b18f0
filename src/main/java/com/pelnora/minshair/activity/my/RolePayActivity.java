/*
 * Configures the shared payment screen with separate pay and display codes, the price from the pay
 * extra and alipayType "3". It passes "0" for the first three showOrder flags and null for the
 * fourth.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;

import com.pelnora.minshair.base.BasePayActivity;

/**
 * 角色（会员）购买的支付：只有支付宝、微信、银联；支付宝成功后 RolePaySuccessActivity
 */
public class RolePayActivity extends BasePayActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payCode = getIntent().getStringExtra("ordercodepay");
        successCode = getIntent().getStringExtra("ordercode");
        price = getIntent().getStringExtra("pay");
        alipayType = "3";
        showOrder("0", "0", "0", null);
    }

    @Override
    protected void onPaid() {
    }
}
