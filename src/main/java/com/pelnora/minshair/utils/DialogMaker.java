/*
 * Builds and immediately shows two kinds of dialog. One is an alert with up to three buttons whose
 * clicks and cancellation all go to one DialogCallBack together with a caller-supplied tag. The
 * other is an indeterminate progress dialog. Both methods return the dialog already showing, so
 * the caller keeps it in order to dismiss it later.
 */
package com.pelnora.minshair.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * 对话框工具：提示框与等待框
 */
public class DialogMaker {

    /**
     * 提示框的回调。which 是按钮在 buttons 数组中的下标，tag 原样带回。
     */
    public interface DialogCallBack {
        /**
         * which is the loop index into buttons, not a DialogInterface button constant; with two
         * buttons, the right-hand one reports 1.
         */
        void onButtonClicked(Dialog dialog, int which, Object tag);

        /**
         * Called when the dialog is cancelled by the back key or an outside touch; a button click
         * dismisses the dialog without cancelling it.
         */
        void onCancelDialog(Dialog dialog, Object tag);
    }

    /**
     * 一个或两个按钮的提示框。两个按钮时 buttons[0] 在左（取消），buttons[1] 在右（确定）。
     */
    public static Dialog showCommonAlertDialog(Context context, String title, String message, String[] buttons,
                                               final DialogCallBack callBack, boolean cancelable,
                                               boolean cancelOnTouchOutside, final Object tag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // Buttons are set on the created AlertDialog rather than on the builder, so each listener
        // can hand back this same instance that is returned.
        final AlertDialog dialog = builder.create();
        if (buttons != null && buttons.length > 0) {
            // Only the first three entries are read. With a single button, index 0 is also the
            // last, so it takes the positive slot and not the negative one.
            for (int i = 0; i < buttons.length && i < 3; i++) {
                // A final copy made on each pass, because the anonymous listener cannot capture
                // the changing loop variable i.
                final int which = i;
                // 最后一个按钮放在确定位置，第一个放在取消位置，第三个（若有）放在中间
                int position = i == buttons.length - 1 ? DialogInterface.BUTTON_POSITIVE
                        : i == 0 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
                dialog.setButton(position, buttons[i], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        if (callBack != null) {
                            callBack.onButtonClicked(dialog, which, tag);
                        }
                    }
                });
            }
        }
        // cancelable governs the back key; cancelOnTouchOutside separately governs taps outside
        // the window.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (callBack != null) {
                    callBack.onCancelDialog(dialog, tag);
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 模态等待框。tag 是 DialogInterface.OnCancelListener 时在取消时回调它。
     */
    public static Dialog showCommonWaitDialog(Context context, String message, boolean cancelable, Object tag) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        // A null or empty message falls back to the default loading text.
        dialog.setMessage(TextUtils.isEmpty(message) ? "加载中..." : message);
        dialog.setCancelable(cancelable);
        // Taps outside never cancel this dialog; when cancelable is true, only the back key does.
        dialog.setCanceledOnTouchOutside(false);
        // A tag that is not a cancel listener is ignored.
        if (tag instanceof DialogInterface.OnCancelListener) {
            dialog.setOnCancelListener((DialogInterface.OnCancelListener) tag);
        }
        dialog.show();
        return dialog;
    }
}
