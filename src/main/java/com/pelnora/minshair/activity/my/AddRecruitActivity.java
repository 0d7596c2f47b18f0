/*
 * Collects a recruitment posting (title, position, pay, content) and submits it to the server. A
 * tap on the submit view reaches add through onClick; add checks the four fields, shows a wait
 * dialog and posts them. On a 200 reply it broadcasts the string "addrecruit" on the default
 * EventBus and closes; on any other reply it stays open and shows a toast.
 */
package com.pelnora.minshair.activity.my;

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
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增招聘
 */
public class AddRecruitActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.et_zw)
    EditText etTzw;
    @Bind(R.id.et_price)
    EditText etTprice;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.et_content)
    EditText mEtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_add);
        ButterKnife.bind(this);
        tvTitle.setText("新增招聘");
    }

    /**
     * Fields are checked in the order title, position, pay, content; the first one
     * StringUtils.isBlank rejects shows its own toast and stops the submit, so nothing is sent
     * until all four pass.
     */
    public void add() {
        String title = etTitle.getText().toString();
        String zw = etTzw.getText().toString();
        String price = etTprice.getText().toString();
        String content = mEtContent.getText().toString();
        if (StringUtils.isBlank(title)) {
            ToastUtil.showToast(this, "请输入招聘标题", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(zw)) {
            ToastUtil.showToast(this, "请输入招聘职务", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(price)) {
            ToastUtil.showToast(this, "请输入招聘薪酬", Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils.isBlank(content)) {
            ToastUtil.showToast(this, "请输入招聘内容", Toast.LENGTH_SHORT);
            return;
        }
        showWaitDialog("", false, null);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("title", title);
        paramsMap.put("position", zw);
        // Pay is sent as the typed text; no numeric check happens here.
        paramsMap.put("pay", price);
        paramsMap.put("content", content);
        OkHttpUtils
                .post()
                .url("http://api.shop-service.example/apis/msmy/home/addrecruit")
                .params(paramsMap)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String jsonStr, int i) {
                        // The wait dialog is dismissed before parsing so it closes on success, on
                        // a server error code and on malformed JSON alike.
                        dismissDialog();
                        try {
                            String code = JSONObject.parseObject(jsonStr).getString("code");
                            String message = JSONObject.parseObject(jsonStr).getString("message");
                            // A null or absent "code" throws here and falls into the catch, giving
                            // the server-error toast instead of the server's message.
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                                // The payload is a bare String, so it reaches any subscriber to
                                // String events on the default bus, not only one meant for
                                // recruitment.
                                EventBus.getDefault().post("addrecruit");
                                finish();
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

    @OnClick({R.id.rl_back, R.id.tv_commit})
    public void onClick(View view) {
        // Only back and submit are wired here; submit goes through add, which does its own
        // validation.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_commit:
                add();
                break;
        }
    }
}
