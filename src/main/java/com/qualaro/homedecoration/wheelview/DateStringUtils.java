/*
 * Formats the current time, and rewrites a date string from one of three known input layouts into
 * a caller-given pattern.
 */
package com.qualaro.homedecoration.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串工具.
 */
public class DateStringUtils {
    // formatTime 可识别的输入格式
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    //当前时间, 格式 yyyy-MM-dd HH:mm
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    //把 time 按 pattern 重新格式化, 无法解析时原样返回
    public static String formatTime(String time, String pattern) {
        if (time == null) {
            return "";
        }
        // Patterns are tried longest first because parse(String) may stop before the end of the
        // input. A date-only pattern tried first would accept a string that has a time and drop
        // the time.
        for (String p : PATTERNS) {
            try {
                SimpleDateFormat in = new SimpleDateFormat(p, Locale.getDefault());
                in.setLenient(false);
                Date date = in.parse(time);
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        return time;
    }
}
