/*
 * Lets a user reset a password by phone number. Tapping the get-code label validates the number
 * and requests a code, which the server returns in its response. Tapping OK checks the number's
 * format, a minimum password length, and that the typed code equals the returned one, then sends
 * the reset request. initEvent runs after ButterKnife.bind in onCreate and ties underline colors,
 * the clear icon's visibility and the OK button's background to the fields' focus and contents.
 * mCode and countDown are set by the get-code response and read by later clicks and by onDestroy.
 */
package com.pelnora.minshair.activity.login;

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
import com.pelnora.minshair.R;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.CheckEditForButton;
import com.pelnora.minshair.utils.CountDown;
import com.pelnora.minshair.utils.EditTextChangeListener;
import com.pelnora.minshair.utils.StringUtils;
import com.pelnora.minshair.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.img_cleanPhone)
    ImageView imgCleanPhone;
    @Bind(R.id.view_phone_line)
    View viewPhoneLine;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.view_code_line)
    View viewCodeLine;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.img_seePwd)
    ImageView imgSeePwd;
    @Bind(R.id.view_pwd_line)
    View viewPwdLine;
    @Bind(R.id.btn_ok)
    Button btnOk;

    /**
     * Flipped on each eye-icon tap. It starts false, so the first tap takes the hiding branch in
     * onClick; true means the password is currently hidden.
     */
    private boolean seePwd = false;
    /**
     * Code taken from a successful send-code response. It stays null until one arrives, and while
     * null OK always reports a wrong code.
     */
    private String mCode;
    /**
     * Null until the first successful code request; each later success replaces it with a new
     * instance.
     */
    private CountDown countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must run before initEvent, which dereferences the bound fields.
        ButterKnife.bind(this);
        initEvent();
    }

    private void initEvent() {
        // Each input's underline switches to the theme color while it has focus and back to gray
        // when it loses focus.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewPhoneLine.setBackgroundResource(R.color.tv_theme_color);
                } else {
                    viewPhoneLine.setBackgroundResource(R.color.tv_color_gray);
                }
            }
        });
        etPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewPwdLine.setBackgroundResource(R.color.tv_theme_color);
                } else {
                    viewPwdLine.setBackgroundResource(R.color.tv_color_gray);
                }
            }
        });
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewCodeLine.setBackgroundResource(R.color.tv_theme_color);
                } else {
                    viewCodeLine.setBackgroundResource(R.color.tv_color_gray);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the phone field has text; INVISIBLE keeps its
                // space in the layout.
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
        // Watches all three inputs; the listener swaps the OK background between the active
        // selector and the default image depending on whether all of them have content.
        CheckEditForButton checkButton = new CheckEditForButton(btnOk);
        checkButton.addEditText(etPhone, etCode, etPwd);
        checkButton.setListener(new EditTextChangeListener() {
            @Override
            public void allHasContent(boolean flag) {
                if (flag) {
                    btnOk.setBackgroundResource(R.drawable.login_selector);
                } else {
                    btnOk.setBackgroundResource(R.drawable.img_bg_def);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        // A wait dialog is shown here, and both callbacks dismiss it.
        showWaitDialog("", false, null);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", phone);
        // The phone number is sent as a query parameter of a GET request.
        OkHttpUtils.get().params(hashMap).url("http://www.app-server.example/apis/message/send-code").build().execute(new StringCallback() {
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
                    // If the response has no code field, code is null and code.equals throws;
                    // unparseable JSON also throws, and both land in the catch with the
                    // server-error toast.
                    String code = JSONObject.parseObject(response).getString("code");
                    String message = JSONObject.parseObject(response).getString("message");
                    if (code.equals("200")) {
                        ToastUtil.showToast(context, "信息已发送", Toast.LENGTH_SHORT);
                        // The code arrives in result.code and is kept for the local comparison on
                        // OK. The countdown then runs on the get-code label for 60000 ms, ticking
                        // every 1000 ms, which gives 60 one-second ticks.
                        mCode = JSONObject.parseObject(response).getJSONObject("result").getString("code");
                        countDown = new CountDown(tvGetCode, 60000L, 1000L);
                        countDown.start();
                    } else {
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.sever_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 更改密码
     */
    private void updatePwd() {
        showWaitDialog("", false, null);
        Map<String, String> hashMap = new HashMap<>();
        // The phone, password and code are all trimmed and sent as GET query parameters.
        hashMap.put("mobile", etPhone.getText().toString().trim());
        hashMap.put("password", etPwd.getText().toString().trim());
        hashMap.put("code", etCode.getText().toString().trim());
        OkHttpUtils.get().params(hashMap).url("http://www.app-server.example/apis/msmy/user/reset-password").build().execute(new StringCallback() {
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
                    // On "200" the screen closes; any other code shows the server's message and
                    // keeps the form open.
                    if (code.equals("200")) {
                        ToastUtil.showToast(context, "修改成功", Toast.LENGTH_SHORT);
                        finish();
                    } else {
                        ToastUtil.showToast(context, message, Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(context, getString(R.string.sever_error), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Receives clicks from the five views the generated binder wires up and branches on the view
     * id.
     */
    @OnClick({R.id.rl_back, R.id.img_cleanPhone, R.id.tv_getCode, R.id.img_seePwd, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_cleanPhone:
                etPhone.setText("");
                break;
            case R.id.tv_getCode:
                String phone = etPhone.getText().toString().trim();
                // The blank check runs first so empty input gets its own message instead of the
                // format error.
                if (StringUtils.isBlank(phone)) {
                    ToastUtil.showToast(context, "请输入手机号码", Toast.LENGTH_SHORT);
                    return;
                }
                // The number must be 11 digits with a listed two-digit prefix: 13812345678 passes
                // (13 plus 8 digits), while 12012345678 fails because 12 is not a listed prefix.
                if (!phone.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
                    ToastUtil.showToast(context, "手机号码格式有误", Toast.LENGTH_SHORT);
                    return;
                }
                getCode(phone);
                break;
            case R.id.img_seePwd:
                // The true branch reveals a hidden password. In both branches setSelection moves
                // the cursor to the end after the transformation change; the trimmed length is
                // never longer than the text, so the index stays in range.
                if (seePwd) {
                    imgSeePwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_on));
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    seePwd = false;
                    etPwd.setSelection(etPwd.getText().toString().trim().length());
                } else {
                    imgSeePwd.setImageDrawable(getResources().getDrawable(R.drawable.pwd_off));
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
                    seePwd = true;
                    etPwd.setSelection(etPwd.getText().toString().trim().length());
                }
                break;
            case R.id.btn_ok:
                // Re-checks the same phone pattern, since the number may have been edited after
                // the code was requested.
                if (!etPhone.getText().toString().trim().matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$")) {
                    ToastUtil.showToast(context, "手机号码格式有误", Toast.LENGTH_SHORT);
                    return;
                }
                // Only the lower bound of 6 trimmed characters is checked here.
                if (etPwd.getText().toString().trim().length() < 6) {
                    ToastUtil.showToast(context, "密码长度必须为6-18位字符或数字", Toast.LENGTH_SHORT);
                    return;
                }
                // A null mCode means no code has been received yet; otherwise the trimmed input
                // must equal it exactly.
                if (mCode == null || !mCode.equals(etCode.getText().toString().trim())) {
                    ToastUtil.showToast(context, "验证码不正确", Toast.LENGTH_SHORT);
                    return;
                }
                updatePwd();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent. Cancelling stops a running countdown from updating the
        // label after the screen is destroyed.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
