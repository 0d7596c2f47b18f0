/*
 * Collects another account's id and submits it to a remote endpoint with a GET request. The
 * request also carries the current user id from preferences and the order id and type from the
 * launching intent. initView fills the shared fields before any click; onClick reads the typed id
 * and calls initComit. A "200" code opens the success screen and closes this one. Any other code
 * shows the server's message, and a parse failure shows a generic server error.
 */
package com.pelnora.minshair.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayRechargeActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_comit)
    TextView mTvComit;
    @Bind(R.id.et_account)
    EditText mEtAccount;
    /**
     * Read from shared preferences in initView and sent as user_id.
     */
    private String cUserID;
    private String boss_user_id;
    /**
     * orderid and type come from the "orderid" and "type" intent extras and are null if the caller
     * left them out.
     */
    private String orderid;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_recharge);
        // Binding must follow setContentView and come before initView, because initView writes to
        // mTvTitle.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("代付");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        orderid = getIntent().getStringExtra("orderid");
        type = getIntent().getStringExtra("type");
    }


    @OnClick({R.id.rl_back, R.id.tv_comit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_comit:
                // The emptiness check trims, but the value sent is untrimmed. Input "  " shows the
                // toast, while " 42 " is submitted as " 42 ".
                boss_user_id = mEtAccount.getText().toString();
                if (boss_user_id != null && !boss_user_id.trim().equals("")) {
                    initComit();
                } else {
                    ToastUtil.showToast("ID不能为空");
                }

                break;
        }
    }

    private void initComit() {
        // The wait dialog is shown before the request starts, and both callbacks dismiss it.
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<>();
        map.put("user_id", cUserID);
        map.put("boss_user_id", boss_user_id);
        map.put("orderid", orderid);
        // "do" is always sent as the fixed value "1".
        map.put("do", "1");
        map.put("type", type);
        OkHttpUtils
                .get()
                .url("http://www.lessons.example/apis/msmy/erweimas/daifustart")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is dismissed first, so it closes even if parsing below
                        // throws.
                        dismissDialog();
                        showLog(response);
                        try {
                            // The code is compared as a string. If "code" is missing, getString
                            // returns null and the call throws, which the catch turns into the
                            // server-error toast.
                            if (JSONObject.parseObject(response).getString("code").equals("200")) {

                                ToastUtil.showToast(JSONObject.parseObject(response).getString("message"));
                                Intent intent = new Intent();
                                // On success the success screen is opened and this form is
                                // finished, so Back does not return to it.
                                intent.setClass(context, RechargeSuccessActivity.class);
                                context.startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(JSONObject.parseObject(response).getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

}
