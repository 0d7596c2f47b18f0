/*
 * Second step of binding a bank card. It takes the holder name, card, type, phone and bank entered
 * on the previous screen from Intent extras, lets the user request a verification code for that
 * phone, then submits everything together with the typed code. getCode and initView both show a
 * wait dialog, send a GET request and read the code and message fields from the JSON reply,
 * treating "200" as success. A successful submit posts the "addCard" string on the default
 * EventBus, opens WithDrawActivity and finishes this screen. onDestroy cancels any countdown that
 * was started after a code was sent.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.CountDown;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class BindBankCodeActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_sure)
    TextView mTvSure;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.et_code)
    EditText mEtCode;
    private View view;
  private String username;
    private String card;
    /**
     * Filled from the "type" extra and sent as card_type.
     */
    private String type;
    /**
     * Holds the code value from the result object of a successful send reply.
     */
    private String mCode;
    private CountDown countDown;
    private String mobile;
    /**
     * Filled from the "cardtype" extra, which is the bank typed on the previous screen, and sent
     * as card_address.
     */
    private String cardType;
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindbankcode);
        ButterKnife.bind(this);
        mTvTitle.setText("绑定银行卡");
        username = getIntent().getStringExtra("username");
        type = getIntent().getStringExtra("type");
        card = getIntent().getStringExtra("card");
        // The "phone" extra is stored as mobile and used both for requesting the code and for the
        // final submit.
        mobile = getIntent().getStringExtra("phone");
        cardType = getIntent().getStringExtra("cardtype");

        // The logged-in user's ID is read once here from the shared preferences helper and sent as
        // user_id.
        cUserID = SharedPutils.getPreferences(context).getUserID();


    }

    /**
     * 提交验证码并绑定银行卡
     */
    public void initView() {
        // A blank code entry stops here with a toast, before any dialog or request.
        if (StringUtils.isBlank(mEtCode.getText().toString())) {
            ToastUtil.showToast(this, "请输入验证码", 0);
            return;
        }

        // Both callbacks call dismissDialog, so the dialog closes on a network error and on any
        // reply.
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("code", mEtCode.getText().toString());
        params.put("user_id", cUserID);
        params.put("card_number", card);
        params.put("card_type", type);
        params.put("card_address", cardType);

        OkHttpUtils.get().url("http://www.app.example/apis/msmy/role/card-add").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, getString(R.string.net_error), 0);

                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissDialog();
                try {
                    // The status is compared as the string "200". The reply text is parsed again
                    // for each field it reads.
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");

                    if (code.equals("200")) {
                        // BindBankNextActivity listens for this string and finishes itself, so
                        // leaving WithDrawActivity does not return to the filled-in form.
                        EventBus.getDefault().post("addCard");
                        ToastUtil.showToast(context, message, 0);
                        startActivity(new Intent(context, WithDrawActivity.class));
                        finish();
                    } else {
                        ToastUtil.showToast(context, message, 0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, context.getString(R.string.server_error), 0);

                }

            }
        });


    }

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);

        OkHttpUtils.get().params(params).url("http://www.app.example/apis/message/send-code")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast(context, "请检查网络", 0);
                dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                showLog(response);
                dismissDialog();

                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");

                    if (code.equals("200")) {
                        ToastUtil.showToast(context, "信息已发送", 0);
                        // The countdown is created only after a "200" reply. It is built from the
                        // code button and the values 60000L and 1000L.
                        mCode = JSONObject.parseObject(response).getJSONObject("result").getString("code");

                        countDown = new CountDown(mTvCode, 60000L, 1000L);
                        countDown.start();
                    } else {
                        ToastUtil.showToast(context, message, 0);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.sever_error), 0);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Routes by view ID: back closes the screen, the code view requests a code for the stored
        // phone, and the confirm view submits.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_code:
                getCode(mobile);
                break;
            case R.id.tv_sure:
                initView();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDown stays null until a code request succeeds, so this check covers screens where
        // no code was ever sent.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
