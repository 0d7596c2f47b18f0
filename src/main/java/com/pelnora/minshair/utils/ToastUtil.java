/*
 * Shows short toast messages. The one-argument showToast builds a new Toast on each call, so
 * messages can queue. The other methods reuse one static Toast, changing its text and duration, so
 * a new message replaces the one on screen. noNet shows the server-error string through that same
 * shared Toast.
 */
package com.pelnora.minshair.utils;

import android.content.Context;
import android.widget.Toast;

import com.pelnora.minshair.R;
import com.pelnora.minshair.application.MyApplication;

public class ToastUtil {
    private static Toast mToast;

    public static void showToast(CharSequence text) {
        Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }


    public static void showToast(Context context, CharSequence text, int duration) {
        if (mToast == null) {
            // Built from the application context so the static field never holds the caller's
            // activity.
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }

    // 提示服务器错误
    public static void noNet() {
        String text = MyApplication.getInstance().getString(R.string.server_error);
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showToast(Context context, CharSequence text) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
