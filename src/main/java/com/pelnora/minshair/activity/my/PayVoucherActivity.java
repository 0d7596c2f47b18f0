/*
 * Shows one course order as a payment receipt. onCreate binds the views, reads the order code from
 * the launching Intent and calls initView. initView sends a GET request carrying that code, then
 * fills the price, order code, time, title, payment type and status labels from the reply's result
 * object. The back row closes the screen.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PayVoucherActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_classname)
    TextView mTvClassName;
    @Bind(R.id.tv_ordercode)
    TextView mTvOrdercode;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_start)
    TextView mTvStart;
    /**
     * Taken from the Intent extra "order_code"; it is null when the launcher passed no such extra.
     */
    private String order_code;
    private JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_voucher);
        // Binding has to come before initView, which writes into mTvTitle at once and into the
        // other labels when the reply arrives.
        ButterKnife.bind(this);
        order_code = getIntent().getStringExtra("order_code");
        initView();
    }

    private void initView() {
        mTvTitle.setText("支付凭证");
        // Both callbacks below close this dialog, so it stays up until the request either fails or
        // returns.
        showWaitDialog("", false, null);
        Map<String,String> params = new HashMap<>();
        params.put("order_code",order_code);
        OkHttpUtils
                .get()
                .url("http://www.backend.example/apis/msmy/curriculum/curriculum-orderdetails")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context,getString(R.string.net_error),Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // A reply without "code" gives null here, so code.equals throws and
                            // the catch shows the server-error toast; any code other than "200"
                            // shows the server's own message instead.
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if(code.equals("200")){
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObject = JSONObject.parseObject(result);
                                // Labels are written one at a time, so an exception on a later
                                // step, such as a missing pay_type, leaves the earlier labels
                                // filled while the server-error toast still appears.
                                mTvPrice.setText("￥"+jsonObject.getString("price"));
                                mTvOrdercode.setText(jsonObject.getString("order_code"));
                                mTvTime.setText(jsonObject.getString("create_time"));
                                mTvClassName.setText(jsonObject.getString("title"));
                                /*  付款方式：1余额，2积分，3支付宝，4微信，5课程*/
                                if(jsonObject.getString("pay_type").equals("1")){
                                    mTvType.setText("余额");
                                }else if(jsonObject.getString("pay_type").equals("2")){
                                    mTvType.setText("积分");
                                }else if(jsonObject.getString("pay_type").equals("3")){
                                    mTvType.setText("支付宝");
                                }else if(jsonObject.getString("pay_type").equals("4")){
                                    mTvType.setText("微信");
                                }else if(jsonObject.getString("pay_type").equals("5")){
                                    mTvType.setText("课程");
                                }
                                /*  ="1" 支付失败    ="2" 支付成功*/
                                if(jsonObject.getString("status").equals("1")){
                                    mTvStart.setText("支付失败");
                                }else if(jsonObject.getString("status").equals("2")){
                                    mTvStart.setText("支付成功");
                                }
                            }else {
                                ToastUtil.showToast(context,message,Toast.LENGTH_SHORT);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtil.showToast(context,getString(R.string.server_error),Toast.LENGTH_SHORT);
                        }

                    }
                });
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // Only rl_back is routed to this handler, so the single case covers every click it
        // receives.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
