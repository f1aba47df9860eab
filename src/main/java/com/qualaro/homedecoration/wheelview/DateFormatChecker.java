/*
 * Checks that a whole string parses strictly as a date in a given SimpleDateFormat pattern, giving
 * false for null input or an invalid pattern.
 */
package com.qualaro.homedecoration.wheelview;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 判断字符串是否为指定格式的日期.
 */
public class DateFormatChecker {

    //整串都能按 pattern 解析时返回true
    public static boolean matches(String str, String pattern) {
        if (str == null || pattern == null) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            // Non-lenient parsing rejects out-of-range fields such as month 13. The index check
            // rejects trailing text after an otherwise valid date.
            return format.parse(str, position) != null && position.getIndex() == str.length();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
