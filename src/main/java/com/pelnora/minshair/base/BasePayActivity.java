/*
 * A subclass fills in payCode, successCode, price and the URLs, then calls showOrder to display
 * the order and pick which pay options are visible. On submit, onClick routes by the checked
 * option. Balance and points post to the subclass's URL and call onPaid on a "200" code. The daifu
 * options open PayRechargeActivity or CaptureActivity with payCode, Alipay first fetches an order
 * string from PAY_URL, and WeChat and UnionPay go straight to PayUtils. Each network call shows a
 * wait dialog and closes it in both callbacks.
 */
package com.pelnora.minshair.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.lesson.PayRechargeActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.scan.CaptureActivity;
import com.pelnora.minshair.utils.PayUtils;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 支付页面的共同部分：订单号、金额、支付方式（余额、积分、代付、支付宝、微信、银联）和确认支付。
 * 余额、积分走自己服务器的接口；支付宝、微信、银联只经 PayUtils。
 */
public abstract class BasePayActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    protected TextView mTvTitle;
    @Bind(R.id.tv_order)
    protected TextView mTvOrder;
    @Bind(R.id.tv_price)
    protected TextView mTvPrice;
    /**
     * These fields are not private because BasePayActivity$$ViewBinder in this package assigns
     * them directly.
     */
    @Bind(R.id.rg_pay)
    RadioGroup mRgPay;
    @Bind(R.id.rb_balance)
    RadioButton mRbBalance;
    @Bind(R.id.rb_integral)
    RadioButton mRbIntegral;
    @Bind(R.id.rb_daifu)
    RadioButton mRbDaifu;
    @Bind(R.id.rb_scan_daifu)
    RadioButton mRbScanDaifu;
    @Bind(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @Bind(R.id.rb_wxpay)
    RadioButton mRbWxpay;
    @Bind(R.id.rb_unionpay)
    RadioButton mRbUnionpay;

    /** 要付款的订单号 */
    protected String payCode;
    /** 成功页收到的订单号（"ordercode"） */
    protected String successCode;
    /**
     * Plain amount text; showOrder prefixes it with the label and currency sign, so "12.5" shows
     * as 支付金额：￥12.5.
     */
    protected String price;
    /**
     * Passed to PayUtils.alipay alongside alipayType.
     */
    protected String classId;
    /** PayUtils.alipay 的 type，决定支付宝成功后的页面 */
    protected String alipayType;
    /**
     * Endpoints for balance and points payment, which the subclass must set before the user
     * submits.
     */
    protected String balanceUrl;
    protected String integralUrl;
    /** PayRechargeActivity 的 type：1 课程 2 年卡 */
    protected String daifuType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        // Binding must follow setContentView, because findRequiredView throws if the views are not
        // yet in the layout.
        ButterKnife.bind(this);
        mTvTitle.setText("支付订单");
    }

    /**
     * 显示订单号、金额和可用的支付方式。标记为 null（调用方没给）或 "1" 时可用；online 管支付宝、微信、银联。
     */
    protected void showOrder(String balance, String integral, String daifu, String online) {
        // A null successCode shows just the label.
        mTvOrder.setText("订单编号：" + (successCode == null ? "" : successCode));
        mTvPrice.setText(StringUtils.isBlank(price) ? "" : "支付金额：￥" + price);
        allow(mRbBalance, balance);
        allow(mRbIntegral, integral);
        allow(mRbDaifu, daifu);
        allow(mRbScanDaifu, daifu);
        allow(mRbAlipay, online);
        allow(mRbWxpay, online);
        allow(mRbUnionpay, online);
    }

    private void allow(RadioButton button, String flag) {
        // For example, showOrder("1", "0", null, "0") keeps balance and both daifu options, and
        // hides points, Alipay, WeChat and UnionPay.
        button.setVisibility(flag == null || flag.equals("1") ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.rl_back, R.id.tv_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_comit:
                // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through
                // to the default toast.
                switch (mRgPay.getCheckedRadioButtonId()) {
                    case R.id.rb_balance:
                        payOwn(balanceUrl, "1");
                        break;
                    case R.id.rb_integral:
                        payOwn(integralUrl, "2");
                        break;
                    case R.id.rb_daifu:
                        // Both daifu options leave this page open; only balance and points payment
                        // finish it here.
                        Intent intent = new Intent(context, PayRechargeActivity.class);
                        intent.putExtra("orderid", payCode);
                        intent.putExtra("type", daifuType);
                        startActivity(intent);
                        break;
                    case R.id.rb_scan_daifu:
                        Intent scan = new Intent(context, CaptureActivity.class);
                        scan.putExtra("type", "2");
                        scan.putExtra("ordercode", payCode);
                        startActivity(scan);
                        break;
                    case R.id.rb_alipay:
                        alipay();
                        break;
                    case R.id.rb_wxpay:
                        PayUtils.INSTANCE.wxpay(this);
                        break;
                    case R.id.rb_unionpay:
                        PayUtils.INSTANCE.unionpay(this);
                        break;
                    default:
                        ToastUtil.showToast(context, "请选择支付方式", Toast.LENGTH_SHORT);
                }
                break;
        }
    }

    /** 余额、积分支付的参数；pay_type 1 余额 2 积分 */
    protected Map<String, String> ownParams(String payType) {
        // Protected so a subclass can add fields to the request; the user id comes from the stored
        // preferences.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPutils.getPreferences(context).getUserID());
        params.put("order_code", payCode);
        params.put("pay_type", payType);
        return params;
    }

    /** 余额或积分付款成功后打开的页面 */
    protected abstract void onPaid();

    private void payOwn(String url, String payType) {
        // The dialog is not cancelable, so the user cannot submit again while the request runs.
        showWaitDialog("", false, null);
        OkHttpUtils.post().url(url).params(ownParams(payType)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    // The server's message is shown on success and on failure alike.
                    ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    // A missing code, or a reply that is not JSON, throws and is caught below as a
                    // server error.
                    if (json.getString("code").equals("200")) {
                        // onPaid runs before finish, so the subclass can start its success page
                        // from this activity.
                        onPaid();
                        finish();
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /** 向服务器取签好的支付宝订单串，再交给 PayUtils */
    private void alipay() {
        showWaitDialog("", false, null);
        // Only user_id and order_code are sent, and the server returns the Alipay order string in
        // "result".
        OkHttpUtils.post().url(CommonConstants.PAY_URL)
                .addParams("user_id", SharedPutils.getPreferences(context).getUserID())
                .addParams("order_code", payCode)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                showLog(response);
                try {
                    JSONObject json = JSONObject.parseObject(response);
                    if (json.getString("code").equals("200")) {
                        // The fetched result goes to PayUtils with successCode rather than
                        // payCode, together with alipayType and classId; whatever follows payment
                        // is left to PayUtils.
                        PayUtils.INSTANCE.alipay(BasePayActivity.this, json.getString("result"), successCode, alipayType, classId);
                    } else {
                        ToastUtil.showToast(context, json.getString("message"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }
}
