/*
 * Shows the signed-in user's account screen. onCreate reads the user ID from SharedPutils, loads
 * an image for that ID into iv_ewm with Glide, and then requests the account record to fill the
 * balance and role labels. Each tappable row opens another activity through onClick, and the back
 * row launches MainActivity rather than finishing. The user ID is read once and is shared by the
 * image request and the account request.
 */
package com.pelnora.minshair.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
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

public class PersonInfoActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_right_text)
    RelativeLayout rlRightText;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_ck_details)
    TextView tvCkDetails;
    @Bind(R.id.ll_tx)
    LinearLayout llTx;
    @Bind(R.id.ll_pay)
    LinearLayout llPay;
    @Bind(R.id.ll_integral)
    LinearLayout mLlIntegral;
    @Bind(R.id.ll_share)
    LinearLayout mLlShare;
    @Bind(R.id.textView4)
    TextView mTextView4;
    @Bind(R.id.tv_yj)
    TextView mTvYj;
    @Bind(R.id.role_tv)
    TextView mRoleTv;
    @Bind(R.id.iv_ewm)
    ImageView iv_ewm;
    private JSONObject jsonObject;
    /**
     * Set in onCreate before the Glide call and initView, which both put it into their requests,
     * so that order must be kept.
     */
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        ButterKnife.bind(this);
        cUserID = SharedPutils.getPreferences(context).getUserID();
        // Glide cross-fades the loaded image into iv_ewm and shows item_def_img if the load fails;
        // the user ID is appended directly to the query string.
        Glide.with(context).load("http://www.backend.example/apis/msmy/erweimas/erweima_make?boss_user_id=" + cUserID).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions().error(R.drawable.item_def_img)).into(iv_ewm);
        initView();
    }

    @OnClick({R.id.rl_back, R.id.rl_right_text, R.id.ll_tx, R.id.ll_pay, R.id.ll_share, R.id.ll_integral, R.id.tv_ck_details})
    public void onClick(View view) {
        // The cases match the @OnClick list; each one only starts an activity without extras, and
        // the display-only views never reach here.
        switch (view.getId()) {
            case R.id.rl_back:
                // Back starts MainActivity instead of calling finish(), unlike the back row in
                // PayVoucherActivity.
                startActivity(new Intent(context, MainActivity.class));
                break;
            case R.id.rl_right_text:
                startActivity(new Intent(context, MyPersonalaActivity.class));
                break;
            case R.id.tv_ck_details:
                startActivity(new Intent(context, CheckDetailActivity.class));
                break;
            case R.id.ll_tx:
                startActivity(new Intent(context, WithDrawActivity.class));
                break;
            case R.id.ll_pay:
                startActivity(new Intent(context, TopUpActivity.class));
                break;
            case R.id.ll_share:
                startActivity(new Intent(context, SharePerformanceActivity.class));
                break;
            case R.id.ll_integral:
                startActivity(new Intent(context, IntegralActivity.class));
                break;


        }
    }

    private void initView() {
        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        OkHttpUtils
                .get()
                .url("http://www.backend.example/apis/msmy/role/account")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // On a network failure the toast comes from ToastUtil.noNet, and the
                        // balance and role labels keep their layout text.
                        ToastUtil.noNet();
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            // A missing "code" makes code.equals throw, which lands in the catch
                            // and gives the same server-error toast as a non-200 code; the
                            // server's message is never shown here.
                            if (code.equals("200")) {
                                String result = JSONObject.parseObject(response).getString("result");
                                jsonObject = JSONObject.parseObject(result);
                                // Only balance and role_name are read from the result; jsonObject
                                // keeps the whole record, but nothing else in this class reads it.
                                tvBalance.setText(jsonObject.getString("balance"));
                                mRoleTv.setText(jsonObject.getString("role_name"));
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
}
