/*
 * Drives a boss-side payment in which the intent gives the flow mode, ids and an optional price,
 * and the balance endpoint depends on whether the mode is "1". It then asks BOOS_PAY for the order
 * and takes the order code from the result, plus the price when the intent gave none, before
 * showing the options again. ownParams supplies the boss id, boss pay id, id and price. After
 * payment it posts "AnotherListActivity" on EventBus and opens SuccessAnotherActivity.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BasePayActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 老板代付：start "1" 付 400 元（boss_pay_other_money），start "2" 审核并付学生订单（boss_pay）；余额或支付宝
 */
public class PayAnotherActivity extends BasePayActivity {

    private String start;
    private String id;
    private String bossPayId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("代付");
        start = getIntent().getStringExtra("start");
        id = getIntent().getStringExtra("id");
        bossPayId = getIntent().getStringExtra("boss_pay_id");
        price = getIntent().getStringExtra("price");
        alipayType = "5";
        // "1".equals does not throw on a missing start extra; null and every other value select
        // BOOS_AUDIT.
        balanceUrl = "1".equals(start) ? CommonConstants.BOOS_AUDIT_PAY : CommonConstants.BOOS_AUDIT;
        // Integral and the third option are "0" both here and after the reply; this first call
        // fills the screen before the BOOS_PAY reply sets payCode.
        showOrder(getIntent().getStringExtra("is_balance"), "0", "0", null);
        OkHttpUtils.get().url(CommonConstants.BOOS_PAY)
                .addParams("boss_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("boss_pay_id", bossPayId)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    if (!json.getString("code").equals("200")) {
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                        return;
                    }
                    JSONObject result = json.getJSONObject("result");
                    payCode = result.getString("order_code");
                    successCode = payCode;
                    // A price from the intent wins; the reply's price is used only when the extra
                    // was absent, e.g. no extra and a reply price of "50.00" gives 50.00.
                    if (price == null) {
                        price = result.getString("price");
                    }
                    showOrder(getIntent().getStringExtra("is_balance"), "0", "0", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads price at call time, so a price filled in from the BOOS_PAY reply is the one sent.
     */
    @Override
    protected Map<String, String> ownParams(String payType) {
        Map<String, String> params = new HashMap<>();
        params.put("boss_id", SharedPutils.getPreferences(context).getUserID());
        params.put("boss_pay_id", bossPayId);
        params.put("id", id);
        params.put("price", price);
        return params;
    }

    @Override
    protected void onPaid() {
        // Posted as a plain String before the success screen opens.
        EventBus.getDefault().post("AnotherListActivity");
        Intent intent = new Intent(context, SuccessAnotherActivity.class);
        intent.putExtra("money", price);
        intent.putExtra("order_code", successCode);
        startActivity(intent);
    }
}
