/*
 * Shows the profile of the user whose id is stored in preferences, fetched from the server, and
 * lets the phone number be changed and saved. onCreate reads that id before init and initView,
 * because both use it. init fills the header text and shows the save container. initView issues a
 * GET whose callback fills the bound fields and loads the image named by id_card_pic with Glide.
 * Tapping the right container runs submit, which validates the phone field and POSTs the id and
 * number. The back container finishes the activity.
 */
package com.pelnora.minshair.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyPersonalaActivity extends BaseActivity {

    @Bind(R.id.tv_userid)
    TextView mTvUserid;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.rl_right)
    RelativeLayout mRlRight;
    @Bind(R.id.et_dname)
    TextView mEtDname;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.et_name)
    TextView mEtName;
    @Bind(R.id.et_IDNumber)
    TextView mEtIDNumber;
    @Bind(R.id.tv_depart)
    TextView mTvDepart;
    @Bind(R.id.iv_photo)
    ImageView mIvPhoto;
    @Bind(R.id.iv_ewm)
    ImageView mIvEwm;
    @Bind(R.id.ll_ewm)
    LinearLayout mLlEwm;
    @Bind(R.id.et_phone)
    EditText et_phone;
    /**
     * Read from preferences in onCreate. It is sent as user_id in both requests and shown in
     * mTvUserid.
     */
    private String cUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_personinfo);
        ButterKnife.bind(this);
        cUserID = SharedPutils.getPreferences(context).getUserID() ;
        init();
        initView();
    }

    private void init() {
        mTvTitle.setText("个人资料");
        mTvRight.setText("保存");
        mTvUserid.setText(cUserID);
        // Makes the save container reachable. Its clicks reach onClick through the rl_right
        // binding.
        mRlRight.setVisibility(View.VISIBLE);
    }


    private void initView() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);

        OkHttpUtils
                .get()
                .url("http://www.app-server.example/apis/msmy/user-info/user-info")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On network failure a toast is shown, then any wait dialog is dismissed.
                        // No fields change, so they keep their layout text.
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        showLog(response);
                        try {
                            // 响应成功
                            String code = com.alibaba.fastjson.JSONObject.parseObject(response).getString("code");
                            // If the body has no code key, getString returns null and equals
                            // throws. The catch below turns that into the server-error toast, as
                            // it does for bodies that are not JSON.
                            if (code.equals("200")) {

                                // result is read as a string and parsed again into an object. This
                                // works whether the server sends result as a nested object or as
                                // JSON-encoded text.
                                String result = com.alibaba.fastjson.JSONObject.parseObject(response).getString("result");
                                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(result);
                                mEtDname.setText(json.getString("trade_name"));
                                mTvCity.setText(json.getString("user_region"));
                                mEtName.setText(json.getString("name"));
                                et_phone.setText(json.getString("mobile"));
                                mEtIDNumber.setText(json.getString("id_card"));
                                mTvDepart.setText(json.getString("role_name"));

                                // The photo path from the server is appended to the server root.
                                // The image cross-fades in on success, and item_def_img is shown
                                // if loading fails.
                                Glide.with(MyPersonalaActivity.this)
                                        .load("http://www.app-server.example/"+json.getString("id_card_pic"))
                                        .transition(new DrawableTransitionOptions().crossFade())
                                        .apply(new RequestOptions().error(R.drawable.item_def_img))
                                        .into(mIvPhoto);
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


    @OnClick({R.id.rl_back, R.id.rl_right})
    public void onClick(View view) {
        // Both bound containers share this handler. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right:
                submit();
                break;
        }
    }

    private void submit() {

        // Only the phone field is validated and sent. A value that StringUtils judges blank stops
        // here with a toast.
        if (StringUtils.isBlank(et_phone.getText().toString())) {
            ToastUtil.showToast(this,"请输入手机号",Toast.LENGTH_SHORT);
            return;
        }
        // 正则表达式的方式验证手机号是否正确
        if (!et_phone.getText().toString().matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
            ToastUtil.showToast(this,"手机号格式不正确",Toast.LENGTH_SHORT);
            return;
        }

        // The wait dialog is shown only after validation passes, so each early return leaves no
        // dialog open. Both callbacks dismiss it.
        showWaitDialog("", false, null);

        Map<String, String> params = new HashMap<>();
        params.put("user_id", cUserID);
        params.put("mobile", et_phone.getText().toString());

        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url("http://www.app-server.example/apis/msmy/home/edit-user")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            // 响应成功
                            String code = com.alibaba.fastjson.JSONObject.parseObject(response).getString("code");
                            String message = com.alibaba.fastjson.JSONObject.parseObject(response).getString("message");
                            // Calling equals on the resource string keeps a missing code from
                            // throwing. A null code simply counts as failure and shows the
                            // server's message.
                            if (getString(R.string.SUCCESS_CODE).equals(code)) {
                                // Stores the name currently shown (as loaded by initView) in
                                // preferences. The phone number itself is not written there.
                                SharedPutils.getPreferences(context).setUserName(mEtName.getText().toString());
                                ToastUtil.showToast("成功");

                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception e) {
                            dismissDialog();
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
