/*
 * Shows a welcome screen, then after three seconds opens the main screen if a stored user ID is
 * not blank, otherwise the login screen, and finishes. The delay is a delayed GO_HOME message on a
 * static Handler subclass. onStop cancels the pending message and onRestart posts it again, so
 * leaving the screen stops the jump and returning starts a full new wait.
 */
package com.pelnora.minshair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelnora.minshair.activity.login.LoginActivity;
import com.pelnora.minshair.base.BaseActivity;
import com.pelnora.minshair.utils.SharedPutils;
import com.pelnora.minshair.utils.StringUtils;

import java.lang.ref.WeakReference;

public class WelcomeActivity extends BaseActivity {
    private SharedPutils sp;
    private MyHandler mHandler;
    /**
     * TIME is the delay in milliseconds; GO_HOME is the message code the handler acts on.
     */
    private static final int TIME = 3000;
    private static final int GO_HOME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        /*
         * 使用静态Handler延时跳转
         */
        mHandler = new MyHandler(new WeakReference<Activity>(this).get());
        mHandler.sendEmptyMessageDelayed(GO_HOME, TIME);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mHandler.sendEmptyMessageDelayed(GO_HOME, TIME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only pending GO_HOME messages are removed.
        mHandler.removeMessages(GO_HOME);
    }

    /**
     * Being static, it has no implicit reference to the outer activity and works only through the
     * fields passed to its constructor.
     */
    static class MyHandler extends Handler {
        Activity activity;
        SharedPutils sp;

        public MyHandler(Activity activity) {
            this.activity = activity;
            sp = SharedPutils.getPreferences(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == GO_HOME) {
                goHome();
            }
        }

        private void goHome() {
            /*
             * 判断当前用户的ID是否为空，如果为空，则跳转登录页面
             */
            if (StringUtils.notBlank(sp.getUserID())) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
            // Finishing keeps Back on the next screen from returning to the welcome screen.
            activity.finish();
        }
    }
}
