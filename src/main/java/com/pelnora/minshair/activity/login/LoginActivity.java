/*
 * Collects phone and password, checks that neither is blank after trimming, and posts them to the
 * LOGIN endpoint. On a "200" code it stores the returned user id, role, username and phone, plus
 * the optional company, admin and attendance values, in SharedPutils, then opens MainActivity and
 * finishes. Any other code shows the server's message.
 */
package com.pelnora.minshair.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.constants.CommonConstants;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 登录：手机号、密码；保存登录信息后进入首页
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_pwd)
    EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // ButterKnife.bind must follow setContentView because the bound views are looked up in the
        // layout just set; mTvTitle is null before it.
        ButterKnife.bind(this);
        mTvTitle.setText("登录");
    }

    @OnClick({R.id.btn_ok, R.id.tv_register, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // Both inputs are trimmed, so a phone of only spaces counts as blank and the
                // password sent has no leading or trailing whitespace.
                String phone = etPhone.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                if (StringUtils.isBlank(phone)) {
                    ToastUtil.showToast(context, "请输入手机号码", Toast.LENGTH_SHORT);
                } else if (StringUtils.isBlank(password)) {
                    ToastUtil.showToast(context, "请输入密码", Toast.LENGTH_SHORT);
                } else {
                    login(phone, password);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(context, RegisterActivity.class));
                break;
            case R.id.tv_forget:
                startActivity(new Intent(context, ForgetPasswordActivity.class));
                break;
        }
    }

    /**
     * username is final because the callback reads it, both to store as the user name and as the
     * fallback phone.
     */
    private void login(final String username, String password) {
        // The dialog is dismissed in both callbacks, on error and at the start of any response, so
        // it closes whatever the outcome.
        showWaitDialog("", false, null);
        OkHttpUtils.post()
                .url(CommonConstants.LOGIN)
                .addParams("username", username)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, getString(R.string.net_error), Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissDialog();
                        try {
                            // A body that is not a JSON object, or a reply with no code
                            // (code.equals then throws), lands in the catch and shows the
                            // server_error text.
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                JSONObject result = JSONObject.parseObject(response).getJSONObject("result");
                                /**把登陆信息保存到本地**/
                                SharedPutils sp = SharedPutils.getPreferences(context);
                                sp.setUserID(result.getString("id"));
                                // The role id is taken from the result's myself field.
                                sp.setRoleID(result.getString("myself"));
                                sp.setUserName(username);
                                // When the result has no phone key, the entered username is saved
                                // as the phone as well as the user name.
                                sp.setPhone(result.containsKey("phone") ? result.getString("phone") : username);
                                // Keys missing from the reply are not written here, so this method
                                // leaves whatever those preferences already held.
                                if (result.containsKey("company_id")) {
                                    sp.setCompany_id(result.getString("company_id"));
                                }
                                if (result.containsKey("is_admin")) {
                                    sp.setIs_admin(result.getString("is_admin"));
                                }
                                if (result.containsKey("is_kaoqin")) {
                                    sp.setis_kaoqin(result.getString("is_kaoqin"));
                                }
                                ToastUtil.showToast(context, "登录成功", Toast.LENGTH_SHORT);
                                startActivity(new Intent(context, MainActivity.class));
                                // finish removes the login screen from the back stack, so pressing
                                // back in MainActivity does not return to it.
                                finish();
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception ex) {
                            ToastUtil.showToast(context, getString(R.string.server_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }
}
