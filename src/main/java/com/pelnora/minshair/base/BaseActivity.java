/*
 * Every subclass registers itself with ActivityStack in onCreate and is removed from it in
 * onDestroy. The dialog field tracks one wait dialog: showWaitDialog always closes the old one
 * before opening a new one. onDestroy closes any open dialog so that none outlives the activity's
 * window.
 */
package com.pelnora.minshair.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelnora.minshair.utils.ActivityStack;
import com.pelnora.minshair.utils.DialogMaker;
import com.pelnora.minshair.utils.LoggerUtil;

/**
 * 所有页面的基类：context、等待框、提示框、日志
 */
public class BaseActivity extends AppCompatActivity {

    protected Context context;
    // 当前的等待框
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 显示等待框，已有的先关闭
     */
    public void showWaitDialog(String message, boolean cancelable, Object tag) {
        dismissDialog();
        // The old dialog is dismissed first either way, but no new one is attached to an activity
        // that is already closing.
        if (isFinishing()) {
            return;
        }
        dialog = DialogMaker.showCommonWaitDialog(this, message, cancelable, tag);
    }

    /**
     * 关闭等待框，没有显示时什么也不做
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showAlertDialog(String title, String message, String[] buttons, DialogMaker.DialogCallBack callBack,
                                boolean cancelable, boolean cancelOnTouchOutside, Object tag) {
        DialogMaker.showCommonAlertDialog(this, title, message, buttons, callBack, cancelable, cancelOnTouchOutside, tag);
    }

    public void showLog(String msg) {
        // The log is tagged with the runtime subclass's simple name, not with BaseActivity.
        LoggerUtil.show(getClass().getSimpleName(), msg);
    }

    /**
     * 把html片段包成完整页面，图片按屏宽缩放
     */
    public String getHtmlData(String bodyHTML) {
        // The viewport width=device-width lays the page out at screen width, and img max-width
        // 100% with auto height shrinks wide pictures while keeping their ratio. bodyHTML is
        // inserted as given.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
