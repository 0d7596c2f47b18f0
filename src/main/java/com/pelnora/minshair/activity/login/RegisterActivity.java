/*
 * Drives a sign-up screen. The user requests an SMS code for a phone number, fills in name,
 * password, code and an optional referral code, and on confirmation the app registers and then
 * logs in with the same phone and password. onCreate binds the views and opens two preference
 * stores before initEvent attaches focus, text and button-state listeners. Every click goes
 * through onClick, which validates input and calls getCode or register. register chains into login
 * on success, and login saves the returned user data and opens MainActivity. The code fetched by
 * getCode is held in mCode, so registration only passes validation after a successful getCode.
 */
package com.pelnora.minshair.activity.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.CheckEditForButton;
import com.pelnora.minshair.utils.CountDown;
import com.pelnora.minshair.utils.EditTextChangeListener;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.img_cleanPhone)
    ImageView imgCleanPhone;
    @Bind(R.id.view_phone_line)
    View viewPhoneLine;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.img_seePwd)
    ImageView imgSeePwd;
    @Bind(R.id.view_pwd_line)
    View viewPwdLine;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.view_code_line)
    View viewCodeLine;
    @Bind(R.id.et_referral_code)
    EditText etReferralCode;
    @Bind(R.id.view_referral_line)
    View viewReferralLine;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.view_name_line)
    View view_name_line;
    @Bind(R.id.img_cleanName)
    ImageView img_cleanName;
    @Bind(R.id.btn_ok)
    Button btnOk;
    /**
     * seePwd flips on every eye-icon click. It starts false, so the first click applies masking
     * and sets it true, and the next click shows plain text and clears it.
     */
    private boolean seePwd = false;
    /**
     * Created on each successful code request and cancelled in onDestroy. It stays null if no code
     * was ever received.
     */
    private CountDown countDown;
    /**
     * Holds the code value read from the send-code response. It is null until a request succeeds,
     * and the btn_ok check compares the typed code against it.
     */
    private String mCode;

    /**
     * sp receives the user id, role and name after login, while editor writes username and
     * password into the "disMS" store.
     */
    private SharedPutils sp;
    private SharedPreferences msp;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        ButterKnife.bind(this);
        sp = SharedPutils.getPreferences(context);

        // The editor is created once here and reused by login, where its writes are committed.
        msp = context.getSharedPreferences("disMS",context.MODE_PRIVATE);
        editor = msp.edit();
        // initEvent has to run after ButterKnife.bind, because every listener it adds uses the
        // bound fields.
        initEvent();
    }

    private void initEvent() {
        // Each input follows the same focus rule: its underline takes the theme color while
        // focused and gray otherwise. This highlights only the line of the field that has focus.
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    view_name_line.setBackgroundResource(R.color.tv_theme_color);
                }else{
                    view_name_line.setBackgroundResource(R.color.tv_color_gray);
                }
            }
        });
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    viewPhoneLine.setBackgroundResource(R.color.tv_theme_color);
                }else{
                    viewPhoneLine.setBackgroundResource(R.color.tv_color_gray);
                }
            }
        });
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    viewPwdLine.setBackgroundResource(R.color.tv_theme_color);
                }else{
                    viewPwdLine.setBackgroundResource(R.color.tv_color_gray);
                }
            }
        });
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    viewCodeLine.setBackgroundResource(R.color.tv_theme_color);
                }else{
                    viewCodeLine.setBackgroundResource(R.color.tv_color_gray);
                }
            }
        });
        etReferralCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    viewReferralLine.setBackgroundResource(R.color.tv_theme_color);
                }else{
                    viewReferralLine.setBackgroundResource(R.color.tv_color_gray);
                }
            }
        });
        // The clear icon follows the content: it is shown for any non-empty text and set
        // INVISIBLE, still taking its space, when the text is empty. The setText("") done by the
        // clear click also triggers this, hiding the icon again.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    imgCleanPhone.setVisibility(View.INVISIBLE);
                } else {
                    imgCleanPhone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    img_cleanName.setVisibility(View.INVISIBLE);
                } else {
                    img_cleanName.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The OK button's background tracks whether phone, password, code and name all have
        // content. The referral code is not included, so it can stay empty. Only the background
        // changes here; clicks are still delivered to onClick, which validates every field.
        CheckEditForButton checkEditForButton = new CheckEditForButton(btnOk);
        checkEditForButton.addEditText(etPhone, etPwd, etCode,et_name);
        checkEditForButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean allHasContent) {
                if (allHasContent) {
                    btnOk.setBackgroundResource(R.drawable.login_selector);
                } else {
                    btnOk.setBackgroundResource(R.drawable.img_bg_def);
                }
            }
        });

    }

    @OnClick({R.id.rl_back, R.id.tv_getCode, R.id.img_cleanPhone, R.id.img_seePwd,R.id.btn_ok,R.id.img_cleanName})
    public void onClick(View view) {
        // A single handler serves all six bound clicks and tells them apart by view id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_cleanPhone:
                etPhone.setText("");
                break;
            case R.id.img_cleanName:
                et_name.setText("");
                break;
            case R.id.tv_getCode:
                // Trimming first means surrounding spaces neither count as input nor break the
                // format check.
                String phone = etPhone.getText().toString().trim();
                if (StringUtils.isBlank(phone)) {
                    ToastUtil.showToast(context, "请输入手机号码", Toast.LENGTH_SHORT);
                } else {
                    // The number must be 11 digits: a three-digit allowed prefix followed by
                    // exactly eight digits. For example, "13912345678" passes through 13[0-9],
                    // while "16512345678" fails because only 166 is allowed after 16.
                    if (!phone.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
                        ToastUtil.showToast(context, "手机号码格式有误", Toast.LENGTH_SHORT);
                    } else {
                        getCode(phone);
                    }
                }
                break;
            case R.id.img_seePwd:
                if (seePwd) {
                    imgSeePwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_on));
                    // When seePwd is true, the password is shown as plain text and the flag is
                    // cleared. The other branch masks the text and sets the flag. Both branches
                    // move the cursor to the end of the trimmed text.
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    seePwd = false;
                    //游标总是显示到最后面
                    etPwd.setSelection(etPwd.getText().toString().trim().length());
                } else {
                    imgSeePwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_off));
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    seePwd = true;
                    //游标总是显示到最后面
                    etPwd.setSelection(etPwd.getText().toString().trim().length());
                }
                break;
            case R.id.btn_ok:
                String phoneNo = etPhone.getText().toString().trim();
                // The checks run in order, and the first failure shows its toast and stops: name,
                // phone format, password length, then code. For the length check, "12345" fails
                // and "123456" passes, since only a minimum of 6 trimmed characters is tested.
                if (StringUtils.isBlank(et_name.getText().toString().trim())) {
                    ToastUtil.showToast(context, "用户名不能为空", Toast.LENGTH_SHORT);
                } else if (!phoneNo.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
                    ToastUtil.showToast(context, "手机号码格式有误", Toast.LENGTH_SHORT);
                } else if (etPwd.getText().toString().trim().length()<6) {
                    ToastUtil.showToast(context, "密码长度必须为6-18位字符或数字", Toast.LENGTH_SHORT);
                } else if (mCode==null||!mCode.equals(etCode.getText().toString().trim())) {
                        ToastUtil.showToast(context, "验证码不正确", Toast.LENGTH_SHORT);
                } else {
                    register();
                }
                break;
        }
    }

    private void getCode(String phone) {
        // The wait dialog opened here is closed in both the error callback and the response
        // callback.
        showWaitDialog("",false,null);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);

        OkHttpUtils.get()
                .params(params)
                .url("http://www.app.example/apis/message/send-code")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, "请检查网络", Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showLog(response);
                        // The dialog is dismissed before parsing, so it closes even when parsing
                        // throws.
                        dismissDialog();
                        try {
                            // If the response lacks a "code" key, code is null and code.equals
                            // throws. The catch turns that, and any unparsable response, into the
                            // server-error toast.
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, "信息已发送", Toast.LENGTH_SHORT);
                                // mCode is taken from result.code in the response. The get-code
                                // label is handed to a new CountDown with 60000 and 1000, which is
                                // then started. A later successful request replaces mCode.
                                mCode = JSONObject.parseObject(response).getJSONObject("result").getString("code");
                                countDown = new CountDown(tvGetCode, 60000, 1000);
                                countDown.start();
                            } else {
                                // On any status other than "200", the server's own message text is
                                // shown.
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception ex) {
                            ToastUtil.showToast(context, getString(R.string.sever_error), Toast.LENGTH_SHORT);
                        }
                    }

                });
    }

    /**
     * Sends the five trimmed inputs as query parameters. invite can be an empty string, since the
     * referral field is not part of the content check.
     */
    private void register(){
        showWaitDialog("",false,null);
        Map<String, String> params = new HashMap<>();
        params.put("name", et_name.getText().toString().trim());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("password", etPwd.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        params.put("invite", etReferralCode.getText().toString().trim());

        OkHttpUtils.get()
                .params(params)
                .url("http://www.app.example/apis/msmy/user/signup")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(context, "请检查网络", Toast.LENGTH_SHORT);
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showLog(response);
                        dismissDialog();
                        try {
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                ToastUtil.showToast(context, "注册成功", Toast.LENGTH_SHORT);
                                // After a successful sign-up, login is called with the phone as
                                // username and the password, both read again from the fields.
                                login(etPhone.getText().toString().trim(),etPwd.getText().toString().trim());
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception ex) {
                            ToastUtil.showToast(context, getString(R.string.sever_error), Toast.LENGTH_SHORT);
                        }
                    }

                });
    }

    /**
     * username is final because the response callback reads it when saving. password is only used
     * to build the parameters.
     */
    private void login(final String username, String password) {

        showWaitDialog("", false, null);
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        OkHttpUtils.get()
                .params(params)
                .url("http://www.app.example/apis/msmy/user/login")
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
                            String code = JSONObject.parseObject(response).getString("code");
                            String message = JSONObject.parseObject(response).getString("message");
                            if (code.equals("200")) {
                                // The result is read as a string and then parsed again into an
                                // object, from which id, show_password and myself are taken.
                                String result = JSONObject.parseObject(response).getString("result");
                                JSONObject result_json = JSONObject.parseObject(result);
                                String userId = result_json.getString("id");
                                String real_password = result_json.getString("show_password");
                                String myself = result_json.getString("myself");
                                /**把登陆信息保存到本地**/
                                sp.setUserID(userId);
                                sp.setRoleID(myself);
                                sp.setUserName(username);
                                /**单独把账号密码取出**/
                                editor.putString("username", username);
                                editor.putString("password", real_password);
                                // commit writes synchronously, so the saved username and password
                                // are stored before MainActivity is started.
                                editor.commit();
                                ToastUtil.showToast(context, "登录成功", Toast.LENGTH_SHORT);
                                Intent preIntent = new Intent(context, MainActivity.class);
                                startActivity(preIntent);
                                // Finishing removes this screen, so navigating back from
                                // MainActivity does not return to sign-up.
                                finish();
                            } else {
                                ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                            }
                        } catch (Exception ex) {
                            ToastUtil.showToast(context, getString(R.string.sever_error), Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDown is null when no code was ever received, so the null check is needed.
        // Cancelling stops the timer that was started on the label.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
