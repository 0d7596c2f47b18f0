/*
 * Writes a message to android.util.Log at the priority given by a Log level constant, and offers
 * two shorter overloads that fix the level, or both the tag and the level.
 */
package com.pelnora.minshair.utils;

import android.util.Log;

public class LoggerUtil {
    public static void show(String TAG, String content, int level) {
        switch (level) {
            case Log.VERBOSE:
                Log.v(TAG, content);
                break;
            case Log.DEBUG:
                Log.d(TAG, content);
                break;
            case Log.INFO:
                Log.i(TAG, content);
                break;
            case Log.WARN:
                Log.w(TAG, content);
                break;
            case Log.ERROR:
                Log.e(TAG, content);
                break;
            // Any value that is not one of the five Log constants handled above, such as
            // Log.ASSERT, is logged at INFO.
            default:
                //默认情况下为INFO
                Log.i(TAG, content);
                break;
        }

    }

    /**
     * 以INFO级别输出日志
     *
     * @param TAG
     * @param content
     */
    public static void show(String TAG, String content) {
        show(TAG, content, Log.INFO);
    }

    /**
     * 使用缺省标签"DEBUG"，以ERROR级别输出日志
     *
     * @param content
     */
    public static void show(String content) {
        show("DEBUG", content, Log.ERROR);
    }


}
