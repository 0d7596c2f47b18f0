/*
 * Changes the alpha of an Activity's window: show() passes 0.5 to dim the page behind the picker,
 * and dismissal passes 1.0 to restore it.
 */
package com.pelnora.minshair.view.CityPicker.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * 选择器弹出时调暗背后的页面
 */
public class utils {

    /**
     * 设置页面窗口的透明度：小于1时调暗，1时恢复。context 不是 Activity 时不处理。
     */
    public static void setBackgroundAlpha(Context context, float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        // Below 1 the dim-behind flag is added; at 1 or above it is cleared. The attributes are
        // then written back so both changes take effect.
        if (alpha < 1.0f) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
