/*
 * Shows the result screen after an order is submitted. It reads the order code and payment type
 * from the launching intent, displays the code, and reports both values to the shop API's
 * apply-success endpoint. Views are bound in onCreate before any text is set, and initView runs
 * last so the request uses the values just read. The back row and the two buttons lead to the
 * order list or the main screen.
 */
package com.pelnora.minshair.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.activity.my.MyOrderActivity;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OrderSuccessActivity  extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_right)
    ImageView mIvRight;
    @Bind(R.id.rl_right_img)
    RelativeLayout mRlRightImg;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right_text)
    RelativeLayout mRlRightText;
    @Bind(R.id.iv_img)
    ImageView mIvImg;
    @Bind(R.id.tv_success)
    TextView mTvSuccess;
    @Bind(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @Bind(R.id.tv_go_home)
    TextView mTvGoHome;
    @Bind(R.id.tv_go_order)
    TextView mTvGoOrder;
    /**
     * Holds the "ordercode" intent extra rather than a list position. It is sent to the API as
     * order_code.
     */
    private String position;
    private String pay_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);
        mTvTitle.setText("提交订单");
        // This value is replaced at once by getStringExtra, which gives null when the extra is
        // absent. String concatenation would then display the word "null" after the label.
        position = "";
        position = getIntent().getStringExtra("ordercode");
        pay_type = getIntent().getStringExtra("pay_type");
        mTvOrderNumber.setText("订单编号 "+position);
        initView();
    }

    @OnClick({R.id.rl_back, R.id.tv_go_home, R.id.tv_go_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                Intent intent=new Intent();
                intent.setClass(context, MyOrderActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tv_go_home:

                // No intent flags are set, and this activity is not finished here.
                startActivity(new Intent(this, MainActivity.class));

                break;
            case R.id.tv_go_order:
                Intent intent1=new Intent();
                intent1.setClass(context, MyOrderActivity.class);
                context.startActivity(intent1);
                break;
        }
    }
     /**
      * Sends order_code and pay_type as query parameters of a GET request, taken straight from the
      * intent extras.
      */
     private void initView() {
         Map<String, String> params = new HashMap<>();
         params.put("order_code", position);
         params.put("pay_type", pay_type);
         OkHttpUtils.get().url("http://www.shop-api.example/apis/msmy/shopping/shopping-applysuccess").params(params).build().execute(new StringCallback() {
             @Override
             public void onError(Call call, Exception e, int id) {
                 e.printStackTrace();
                 ToastUtil.noNet();
                 dismissDialog();
             }

             @Override
             public void onResponse(String response, int id) {
                 // The dialog is dismissed before parsing, so it closes even if the parsing below
                 // throws.
                 dismissDialog();
                 showLog(response);
                 ToastUtil.showToast("成功");
                 try {
                     // The body is parsed once for each field. A body that is not a JSON object,
                     // or one with no "code", throws into the catch block: a null code fails on
                     // equals.
                     String code = JSONObject.parseObject(response).getString("code");
                     String message = JSONObject.parseObject(response).getString("message");

                     // Both branches toast the server's message, shown after the fixed toast
                     // above. The result code therefore does not change what the user sees.
                     if (code.equals("200")) {
                         ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                     } else {
                         ToastUtil.showToast(context, message , Toast.LENGTH_SHORT);
                     }
                 } catch (Exception e) {
                     e.printStackTrace();
                     // Any parse failure or null field falls back to the server_error string
                     // resource.
                     ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                 }
             }
         });

     }
}
