/*
 * First step of binding a bank card. The user types a card number and taps next, and initView
 * sends it as card_num in a lookup request. A "200" reply opens BindBankNextActivity with the card
 * number and the type the server returned. Any other code shows the server's message, parse
 * failures show a server-error toast, and request failures show a network-error toast. The
 * activity stays registered on the default EventBus from onCreate to onDestroy, so a later
 * "addCard" string event closes it.
 */
package com.pelnora.minshair.activity.my;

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
import com.pelnora.minshair.utils.LoggerUtil;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindBankActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindbank);
        // EventBus refuses to register a class that has no Subscribe method, and addCard is the
        // method that meets that requirement here.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        tvTitle.setText("绑定银行卡");
    }

    public void initView() {
        // A blank entry stops here with a prompt, before any dialog opens or request is sent, so
        // there is nothing to dismiss.
        if (StringUtils.isBlank(etPwd.getText().toString())) {
            ToastUtil.showToast(this, "请输入卡号", Toast.LENGTH_SHORT);
            return;
        }
        showWaitDialog("", false, null);
        Map<String, String> map = new HashMap<String, String>();
        map.put("card_num", etPwd.getText().toString());
        OkHttpUtils
                .get()
                .url("http://www.api-server.example/apis/msmy/role/card-user-info")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String string, int i) {
                        dismissDialog();
                        LoggerUtil.show("s==>" + string);

                        try {
                            String code = JSONObject.parseObject(string).getString("code");
                            // The server's message is shown for success and failure codes alike,
                            // so the reply text decides what the user reads.
                            String message = JSONObject.parseObject(string).getString("message");
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                String result = JSONObject.parseObject(string).getString("result");
                                JSONObject jsonObject=JSONObject.parseObject(result);
                                Intent intent=new Intent(context, BindBankNextActivity.class);
                                // The input is read again when the reply arrives, so the card
                                // number passed on is whatever the field holds at that moment.
                                intent.putExtra("card",etPwd.getText().toString());
                                // The result must be a JSON object. If it is missing, parseObject
                                // gives null and this getString call throws into the catch, which
                                // shows the server-error toast after the success message.
                                intent.putExtra("type",jsonObject.getString("type"));
                                startActivity(intent);

                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }

                });
    }

    @OnClick({R.id.rl_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_next:
                initView();
                break;
        }
    }

    // Closes this screen once the card has been added further along the flow
    @Subscribe
    public void addCard(String event) {
        // Every posted String event reaches this method, so the check ignores all strings except
        // "addCard".
        if (event.equals("addCard")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
