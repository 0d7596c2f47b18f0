/*
 * Shows the result of submitting a proxy payment for an order on behalf of another user. onCreate
 * reads the payer id and the order code from the launching intent and binds the views. On first
 * creation it calls initView, which sends a GET request and writes a success or failure message
 * into statusText when the callback runs. onSaveInstanceState keeps that message, so a recreated
 * screen shows it without resubmitting. Both clickable views lead to MainActivity.
 */
package com.pelnora.minshair.activity.lesson;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**功能：代付页面
 */

public class DaiFuActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout rlRightImg;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @Bind(R.id.status_text)
    TextView statusText;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.order_tv)
    TextView orderTv;

    /**
     * id comes from the bossId extra and is sent as boss_user_id; ordercode is sent as order_code
     * and shown in orderTv. Either is null if the intent lacks the extra.
     */
    String id;
    String ordercode;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_fu);
        ButterKnife.bind(this);

        tvTitle.setText("订单代付");
        id = getIntent().getStringExtra("bossId");
        ordercode = getIntent().getStringExtra("orderCode");
        // The request goes out only on the first creation; a recreation restores the shown
        // status instead of submitting the proxy payment again.
        if (savedInstanceState == null) {
            initView();
        } else {
            statusText.setText(savedInstanceState.getCharSequence("statusText"));
        }
        orderTv.setText("订单编号" + ordercode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves whatever statusText holds at that moment; if the request has not answered yet, the
        // restored screen keeps that text and does not retry.
        outState.putCharSequence("statusText", statusText.getText());
    }

    /**
     * 创建GetBuilder
     * 设置url
     * 设置参数
     * 异步发送请求，根据返回的code显示提交结果
     */
    private void initView() {
        // The parameters carry the payer, the current user read from shared preferences, the
        // order, and a fixed do value of 1.
        Map<String, String> params = new HashMap<>();
        params.put("boss_user_id", id);
        params.put("user_id", SharedPutils.getPreferences(context).getUserID());
        params.put("order_code", ordercode);
        params.put("do", "1");

        // The callback runs after the request completes, so onCreate returns before the result is
        // known and statusText is written later.
        OkHttpUtils.get().url("http://api.example/apis/msmy/other/daif").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A network failure only shows a toast and leaves statusText unchanged.
                ToastUtil.noNet();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    // Only the string 200 counts as success; for example a code of 500 or 201
                    // shows the failure text.
                    if (code.equals("200")) {
                        statusText.setText("代付提交成功，等待审核");
                    } else {
                        statusText.setText("代付提交失败！");
                    }
                } catch (Exception e) {
                    // Unparseable JSON or a missing code shows the failure text.
                    e.printStackTrace();
                    statusText.setText("代付提交失败！");
                }
            }
        });
    }

    //普通的代码，用于某个按钮，或者文字触发的，onclick
    @OnClick({R.id.rl_back, R.id.tv_finish})
    public void onClick(View view) {
        // Both cases start MainActivity without finishing this activity.
        switch (view.getId()) {
            case R.id.rl_back:
                startActivity(new Intent(DaiFuActivity.this, MainActivity.class));
                break;
            case R.id.tv_finish:
                startActivity(new Intent(DaiFuActivity.this, MainActivity.class));
                break;
        }
    }
}
