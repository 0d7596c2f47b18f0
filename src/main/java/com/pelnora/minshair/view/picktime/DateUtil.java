/*
 * Formats the current moment with the given SimpleDateFormat pattern in the device's default
 * locale.
 */
package com.pelnora.minshair.view.picktime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 按格式返回当前日期，例如 "yyyy-MM-dd"
     */
    public static String getDateNow(String pattern) {
        // An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
