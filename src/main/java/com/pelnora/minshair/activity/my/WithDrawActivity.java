/*
 * Runs the withdrawal screen. On creation it loads the user's default bank card and, in a separate
 * request, the fee rate, the withdrawable total and named point balances. As the user types an
 * amount, it shows a live estimate of the amount after the fee. Tapping confirm checks the card,
 * amount and password against the loaded values and then sends the withdrawal request. Both loads
 * write jsonObject, rate and sum, which initLoad later reads, so confirming before they return
 * sees a null card and a zero rate and sum. A posted String event of addCard closes the screen.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.entity.InteralEntity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WithDrawActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_no_bank)
    LinearLayout llNoBank;
    @Bind(R.id.et_je)
    EditText etJe;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.tv_card)
    TextView mTvCard;
    @Bind(R.id.et_dzje)
    TextView mEtDzje;
    @Bind(R.id.add_card)
    LinearLayout mAddCard;
    @Bind(R.id.et_sd)
    TextView et_sd;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_award)
    TextView tvAward;
    @Bind(R.id.ll_one)
    LinearLayout ll_one;
    @Bind(R.id.ll_award)
    LinearLayout ll_award;
    /**
     * Read from preferences in onCreate and sent as user_id with all three requests.
     */
    private String cUserID;
    private String result;
    /**
     * Default card object from the first load. initLoad reads its card_number and id, and it stays
     * null until that response succeeds.
     */
    private JSONObject jsonObject;
    /**
     * Fee fraction from the second load, 0 until then. It is used both for the live estimate and
     * as tax_point in the withdrawal request.
     */
    private double rate;
    /**
     * Withdrawable total from the second load. It stays 0 until then, which makes initLoad reject
     * every amount of 100 or more.
     */
    private double sum;
    private List<InteralEntity> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy, so addCard only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
        tvTitle.setText("提现");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // initView sends cUserID, so the id has to be read first.
        initView();
        etJe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or blank input returns without touching the label, so the previous
                // estimate stays on screen.
                if (etJe.getText().toString() != null && !etJe.getText().toString().trim().equals("")) {
                    try {
                        double p = Double.parseDouble(etJe.getText().toString());
                        double s_p = Double.parseDouble(etJe.getText().toString()) * rate;
                        // Rounds the net amount to cents. For 200 with a rate of 0.06, s_p is 12,
                        // 188 times 100 rounds to 18800, and dividing by 100 gives 188.0, shown as
                        // ￥  188.0. While the rate is still 0, the estimate equals the typed
                        // amount.
                        Double value = Double.valueOf(Math.round((p - s_p) * 100)) / 100;
                        mEtDzje.setText("￥  " + value);
                    } catch (NumberFormatException e) {
                        // incomplete number while typing
                    }
                }


            }
        });
    }

    /**
     * Starts both loads at once; they run independently and either may finish first. The wait
     * dialog is shown once and every callback dismisses it, so it closes on the first response or
     * error of the two.
     */
    public  void initView(){
        showWaitDialog("",false,null);
         /*************获取银行卡信息*************/
        Map<String, String> mKey = new HashMap<String, String>();
        mKey.put("user_id", cUserID);
        OkHttpUtils.get()
                .url("http://www.payout.example/apis/msmy/role/card-defaule-info")
                .params(mKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            // Only code 200 counts as success; any other code shows the server's
                            // message.
                            if (code.equals("200")) {
                                result = JSONObject.parseObject(response).getString("result");
                                jsonObject = JSONObject.parseObject(result);
                                // An empty card_number leaves the card label as it is. jsonObject
                                // is still kept, and initLoad rejects it on the same empty check.
                                if (!jsonObject.getString("card_number").equals("")) {
                                    mTvCard.setText(jsonObject.getString("card_type") + ":  " + jsonObject.getString("card_number"));
                                }
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            // Malformed JSON or a missing field lands here and is reported as a
                            // generic server error.
                            e.printStackTrace();
                            ToastUtil.showToast(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
         /*************获取手续费及积分*************/
        Map<String, String> mKeyss = new HashMap<String, String>();
        mKeyss.put("user_id", cUserID);
        OkHttpUtils.get()
                .url("http://app.payout.example/api/index/tixian")
                .params(mKeyss)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        Toast.makeText(context, context.getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog("TAG" + response);
                        try {
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {
                                JSONObject jsonObject = JSONObject.parseObject(JSONObject.parseObject(response)
                                        .getString("result"));
                                sum = jsonObject.getDouble("sum");
                                rate = jsonObject.getDouble("rate");
                                // The stored rate is set either way, but only a rate of zero or
                                // more is shown in et_sd.
                                if (rate >= 0) {
                                    et_sd.setText(String.valueOf(rate));
                                }
                                // res is parsed into named balances, and only two names are
                                // recognised, each making its row visible and showing its value.
                                // If a name appears twice, the later entry's value is the one left
                                // on screen.
                                mList = JSON.parseArray(jsonObject.getString("res"), InteralEntity.class);
                                for (int i = 0; i < mList.size(); i++) {
                                    if (mList.get(i).getName().trim().equals("已激活积分")) {
                                        ll_one.setVisibility(View.VISIBLE);
                                        tvIntegral.setText(String.valueOf(mList.get(i).getValue()));
                                    }
                                    if (mList.get(i).getName().trim().equals("直推奖")) {
                                        ll_award.setVisibility(View.VISIBLE);
                                        tvAward.setText(String.valueOf(mList.get(i).getValue()));
                                    }
                                }
                            } else {
                                ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
    /**
     * One handler serves the four views wired by the binder. The back bar starts the personal-info
     * screen as a new activity instead of finishing this one.
     */
    @OnClick({R.id.rl_back, R.id.ll_no_bank, R.id.tv_sure, R.id.add_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                startActivity(new Intent(context, PersonInfoActivity.class));
                break;
            case R.id.ll_no_bank:
                startActivity(new Intent(context, BankCardListActivity.class));
                break;
            case R.id.add_card:
                //添加银行卡
                startActivity(new Intent(context, BindBankActivity.class));
                break;
            case R.id.tv_sure:
                initLoad();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: card
     * present, amount not blank, amount at least 100, amount at most sum, password not blank. For
     * example, with sum 120, typing 150 passes the first three checks and is rejected by the
     * fourth.
     */
    public void initLoad() {
        if (jsonObject == null || jsonObject.getString("card_number") == null || jsonObject.getString("card_number").equals("")) {
            ToastUtil.showToast(this, "请添加银行卡", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(etJe.getText().toString())) {
            ToastUtil.showToast(this, "请输入提现金额", Toast.LENGTH_SHORT);
            return;
        }
        if (Double.valueOf(etJe.getText().toString()) < 100) {
            ToastUtil.showToast(context, "输入的积分有误！必须大于等于100", Toast.LENGTH_SHORT);
            return;
        }
        if (Double.valueOf(etJe.getText().toString()) > sum) {
            ToastUtil.showToast(context, "输入的积分有误！必须小于等于已有积分总额", Toast.LENGTH_SHORT);
            return;
        }

        if (StringUtils.isBlank(etPwd.getText().toString())) {
            ToastUtil.showToast(this, "请输入登录密码", Toast.LENGTH_SHORT);
            return;
        }
        showWaitDialog("",false,null);
        Map<String, String> mKey = new HashMap<String, String>();
        mKey.put("user_id", cUserID);
        // card_id comes from the default-card response. money is sent as typed rather than as the
        // parsed number, and tax_point carries the rate, not the net amount shown in the estimate.
        mKey.put("card_id", jsonObject.getString("id"));
        mKey.put("password", etPwd.getText().toString());
        mKey.put("tax_point", String.valueOf(rate));
        mKey.put("money", etJe.getText().toString());
        OkHttpUtils.get()
                .url("http://www.payout.example/apis/msmy/role/card-money-draw")
                .params(mKey)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            // On success the server's message is shown and the personal-info
                            // screen is started, while this activity itself is not finished.
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                startActivity(new Intent(context, PersonInfoActivity.class));
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * EventBus delivers any posted String to this method; only the exact text addCard closes the
     * screen, and all others are ignored.
     */
    @Subscribe
    public void addCard(String event) {
        if(event.equals("addCard")){
            finish();
        }
    }


    /**
     * Balances the register in onCreate, so the default bus holds no reference to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
