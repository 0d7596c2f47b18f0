/*
 * Drives the account flows through the screens: login, registration with an SMS code, password
 * reset, logout from Main's my tab, and the manual update check on About. Each test registers
 * replies with backend.answer before acting and enters the app through the launcher's splash. It
 * then asserts on the parameters the Backend recorded, the latest toast, the stored preferences
 * and which screen opened next. Whether the splash leads to Login or Main depends on whether a
 * user ID is stored.
 */
package com.pelnora.minshair.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelnora.minshair.AppTest;
import com.pelnora.minshair.MainActivity;
import com.pelnora.minshair.R;
import com.pelnora.minshair.WelcomeActivity;
import com.pelnora.minshair.activity.login.ForgetPasswordActivity;
import com.pelnora.minshair.activity.login.LoginActivity;
import com.pelnora.minshair.activity.login.RegisterActivity;
import com.pelnora.minshair.activity.my.AboutUsActivity;
import com.pelnora.minshair.backend.Backend;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Log in, register, reset the password, log out, check for an update by hand. */
public class AccountJobsTest extends AppTest {

    /** Starts the launcher and lets the 3 s splash pass. */
    private <T extends Activity> T launch() {
        // With no stored user ID the splash leads to LoginActivity, and after signIn it leads to
        // MainActivity. Advancing the main looper 3 s lets the splash's delayed start fire. The
        // caller's type is an unchecked cast, so landing on the wrong screen fails at the
        // assignment.
        Activity welcome = start(WelcomeActivity.class);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return next(welcome);
    }

    private void answerLogin() {
        // The reply's id becomes the stored user ID, and the myself array is stored as JSON text
        // for the role ID.
        backend.answer("/apis/msmy/user/login", JSON.parse("{\"id\":\"42\",\"show_password\":\"secret88\",\"myself\":[\"1\",\"9\"]}"));
    }

    @Test
    public void logInStoresTheSessionAndOpensMain() {
        answerLogin();
        LoginActivity login = launch();
        type(login, R.id.et_phone, "13912345678");
        type(login, R.id.et_pwd, "secret88");
        click(login, R.id.btn_ok);
        Backend.Request sent = backend.last("/apis/msmy/user/login");
        assertEquals("POST", sent.method);
        assertEquals("13912345678", sent.param("username"));
        assertEquals("secret88", sent.param("password"));
        assertEquals("登录成功", toast());
        // "42" and the role text come from the reply registered by answerLogin, not from anything
        // typed.
        assertEquals("42", prefs().getUserID());
        assertEquals("[\"1\",\"9\"]", prefs().getRoleID());
        assertTrue(login.isFinishing());
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void logInRefusesAnEmptyPhoneOrPassword() {
        LoginActivity login = launch();
        // Fields are checked in order: an empty phone is reported first, then, once the phone is
        // filled, the empty password; neither attempt sends a login request.
        click(login, R.id.btn_ok);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone, "13912345678");
        click(login, R.id.btn_ok);
        assertEquals("请输入密码", toast());
        assertNull(backend.last("/apis/msmy/user/login"));
        assertFalse(login.isFinishing());
    }

    /** Login > 注册, fills the form and asks for the SMS code, which the server sends as 3721. */
    private RegisterActivity registerWithCode() {
        // The typed code is compared with the code in this reply: registerRefusesAWrongSmsCode
        // types 1111, and no signup request is sent.
        backend.answer("/apis/message/send-code", JSON.parse("{\"code\":\"3721\"}"));
        LoginActivity login = launch();
        click(login, R.id.tv_register);
        RegisterActivity register = next(login);
        type(register, R.id.et_name, "李晓");
        type(register, R.id.et_phone, "13912345678");
        type(register, R.id.et_pwd, "secret88");
        type(register, R.id.et_referral_code, "INV9");
        click(register, R.id.tv_getCode);
        assertEquals("13912345678", backend.last("/apis/message/send-code").param("mobile"));
        assertEquals("信息已发送", toast());
        return register;
    }

    @Test
    public void registerWithTheSmsCodeSignsUpAndLogsIn() {
        // A successful signup is followed by a login with the same phone, so the login reply is
        // needed too; the password is also kept in the disMS preferences.
        backend.answer("/apis/msmy/user/signup", null);
        answerLogin();
        RegisterActivity register = registerWithCode();
        type(register, R.id.et_code, "3721");
        click(register, R.id.btn_ok);
        Backend.Request sent = backend.last("/apis/msmy/user/signup");
        assertEquals("李晓", sent.param("name"));
        assertEquals("13912345678", sent.param("mobile"));
        assertEquals("secret88", sent.param("password"));
        assertEquals("3721", sent.param("code"));
        assertEquals("INV9", sent.param("invite"));
        assertEquals("13912345678", backend.last("/apis/msmy/user/login").param("username"));
        assertEquals("登录成功", toast());
        assertEquals("42", prefs().getUserID());
        assertEquals("secret88", register.getSharedPreferences("disMS", Context.MODE_PRIVATE).getString("password", null));
        assertTrue(next(register) instanceof MainActivity);
    }

    @Test
    public void registerRefusesAWrongSmsCode() {
        RegisterActivity register = registerWithCode();
        type(register, R.id.et_code, "1111");
        click(register, R.id.btn_ok);
        assertEquals("验证码不正确", toast());
        assertNull(backend.last("/apis/msmy/user/signup"));
    }

    @Test
    public void resetPasswordWithTheSmsCode() {
        backend.answer("/apis/message/send-code", JSON.parse("{\"code\":\"5208\"}"));
        backend.answer("/apis/msmy/user/reset-password", null);
        LoginActivity login = launch();
        click(login, R.id.tv_forget);
        ForgetPasswordActivity forget = next(login);
        type(forget, R.id.et_phone, "13912345678");
        click(forget, R.id.tv_getCode);
        type(forget, R.id.et_code, "5208");
        type(forget, R.id.et_pwd, "newpass66");
        click(forget, R.id.btn_ok);
        Backend.Request sent = backend.last("/apis/msmy/user/reset-password");
        assertEquals("13912345678", sent.param("mobile"));
        assertEquals("newpass66", sent.param("password"));
        assertEquals("5208", sent.param("code"));
        assertEquals("修改成功", toast());
        assertTrue(forget.isFinishing());
    }

    @Test
    public void resetPasswordRefusesAMalformedPhone() {
        LoginActivity login = launch();
        click(login, R.id.tv_forget);
        ForgetPasswordActivity forget = next(login);
        // A five-digit phone is rejected on format before any code is requested.
        type(forget, R.id.et_phone, "12345");
        click(forget, R.id.tv_getCode);
        assertEquals("手机号码格式有误", toast());
        assertNull(backend.last("/apis/message/send-code"));
    }

    /** A signed-in user (roles 1 and 9) on Main's my tab, with the installed version current. */
    private MainActivity myTab() {
        signIn();
        prefs().setRoleID("[\"1\",\"9\"]");
        backend.answer("/apis/msmy/other/banb", version("1"));
        backend.answer("/apis/msmy/home/myinformation",
                JSON.parse("{\"name\":\"王小美\",\"currentnum\":\"2\",\"ordernum\":\"3\",\"cartnum\":\"4\",\"remind\":0,\"avatar_pic\":\"a.png\"}"));
        MainActivity main = launch();
        click(main, R.id.ll_my);
        return main;
    }

    /**
     * With versionNumber "1" the manual check on About reports the app as current; with "5" it
     * offers the update in a dialog filled from version and updateContent.
     */
    private static JSONObject version(String versionNumber) {
        JSONObject v = new JSONObject();
        v.put("versionNumber", versionNumber);
        v.put("version", "v1.3.0");
        v.put("updateContent", "新增蜜语");
        v.put("downloadUrl", "http://www.minshair.example/minshair.apk");
        return v;
    }

    private AlertDialog logoutDialog(MainActivity main) {
        // The logout confirmation is an AlertDialog whose title is read through the alertTitle id;
        // the caller then presses one of its buttons.
        click(main, R.id.tv_login_out);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        return dialog;
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        backend.answer("/apis/msmy/user/login-out", "{}");
        MainActivity main = myTab();
        // Confirming sends the stored user name, sets the user ID to an empty string and replaces
        // Main with Login.
        click(logoutDialog(main).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("王小美", backend.last("/apis/msmy/user/login-out").param("username"));
        assertEquals("成功", toast());
        assertEquals("", prefs().getUserID());
        assertTrue(main.isFinishing());
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void logOutCancelledKeepsTheSession() {
        MainActivity main = myTab();
        // The negative button closes the dialog without sending anything and keeps user 7 stored.
        click(logoutDialog(main).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(backend.last("/apis/msmy/user/login-out"));
        assertEquals("7", prefs().getUserID());
        assertFalse(main.isFinishing());
    }

    @Test
    public void updateByHandSaysCurrentThenOffersTheNewerVersion() {
        MainActivity main = myTab();
        click(main, R.id.ll_about_us);
        AboutUsActivity about = next(main);
        assertEquals("V 1.0", text(about, R.id.tv_version_code));
        // The first check gets the reply registered in myTab and reports the app as current.
        // Answering the same path again with "5" makes the second check show the update dialog.
        click(about, R.id.ll_update);
        assertEquals("当前已是最新版本", toast());
        backend.answer("/apis/msmy/other/banb", version("5"));
        click(about, R.id.ll_update);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("最新版本：v1.3.0", ((TextView) dialog.findViewById(R.id.tv_new_version)).getText().toString());
        assertEquals("更新内容：新增蜜语", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
    }
}
