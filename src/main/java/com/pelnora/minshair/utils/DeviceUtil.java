/*
 * Static helpers that read the screen size in pixels from the context's display metrics and the
 * app's version name from the package manager.
 */
package com.pelnora.minshair.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备信息：屏幕宽高、版本名
 */
public class DeviceUtil {

    /**
     * 屏幕宽度(px)
     */
    public static int getdeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getdeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 当前应用的版本名，取不到时为空串
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName and a NameNotFoundException both give the empty string, so this
            // method never returns null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
