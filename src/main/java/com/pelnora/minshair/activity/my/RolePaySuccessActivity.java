/*
 * Shows a payment-success screen for an order whose code arrives in the launching intent's
 * ordercode extra. It then reports that order code to the server and toasts the server's reply.
 * onCreate binds the views, reads the extra and calls initView, which sends the request; the reply
 * arrives later through the StringCallback. Both the back view and the finish view start
 * MainActivity instead of just closing this screen.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RolePaySuccessActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.order_tv)
    TextView mOrderTv;
    @Bind(R.id.tv_finish)
    TextView mTvFinish;
    private String cUserID;
    /**
     * Reassigned in onCreate from the intent. If the ordercode extra is missing it becomes null,
     * and string concatenation then shows the text "null" after the label and the same null is
     * sent as the parameter.
     */
    private String position = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        mTvTitle.setText("支付成功");
        cUserID = SharedPutils.getPreferences(context).getUserID();
        position = getIntent().getStringExtra("ordercode");
        mOrderTv.setText("订单编号："+position);
        initView();
    }

    private void initView() {
        // The order code is the only query parameter. The GET is dispatched asynchronously, so
        // initView returns before any reply arrives.
        Map<String, String> map = new HashMap();

        map.put("order_code", position);
        OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/role/role-buy-end").params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        ToastUtil.noNet();
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // The body is parsed twice, once for each field. A body that is not
                            // JSON, or a missing code (which makes code null so that equals
                            // throws), falls into the catch and shows the generic server-error
                            // toast.
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");

                            // A "200" code shows two toasts in a row, a fixed text followed by the
                            // server's message. Any other code shows only the message.
                            if (code.equals("200")) {
                                ToastUtil.showToast("成功");
                                ToastUtil.showToast(context, message, 0);

                            } else {
                                ToastUtil.showToast(context, message, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.server_error), 0);
                        }

                    }
                });

    }


    @OnClick({R.id.rl_back, R.id.tv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                startActivity(new Intent(this,MainActivity.class));
                break;
            case R.id.tv_finish:
                startActivity(new Intent(this,MainActivity.class));
                break;
        }
    }
}
