/*
 * Blank-string checks; notBlank and isNotBlank both return the negation of isBlank.
 */
package com.pelnora.minshair.utils;

/**
 * 字符串判空
 */
public class StringUtils {

    /**
     * null、空串或只有空白字符时为true
     */
    public static boolean isBlank(String str) {
        // trim() drops leading and trailing whitespace, so " \t" counts as blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean notBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isNotBlank(String str) {
        return notBlank(str);
    }
}
