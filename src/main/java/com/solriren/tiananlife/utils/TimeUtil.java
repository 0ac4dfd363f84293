/*
 * Date and time text helpers built on SimpleDateFormat with the device's default time zone and
 * locale, plus a click throttle. A new formatter is made on each call. The comparisons parse
 * strings in the same patterns the formatters produce. isClickAllowed keeps one static timestamp
 * shared by every caller.
 */
package com.solriren.tiananlife.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间相关
 */
public class TimeUtil {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last allowed click; it starts at 0, so the first call always passes.
     */
    private static long lastClickTime;

    /**
     * 当天日期 yyyy-MM-dd
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 当天日期 yyyy年MM月dd日
     */
    public static String getNowTime2() {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
    }

    /**
     * 当前月份 yyyy-MM
     */
    public static String getNowMonth() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /**
     * 当前小时 HH
     */
    public static String getNowTimeHour() {
        return new SimpleDateFormat("HH").format(new Date());
    }

    public static int strToInt(String str) {
        // Surrounding spaces are trimmed; null or non-numeric text throws.
        return Integer.parseInt(str.trim());
    }

    /**
     * 小于10的数补0，如9为"09"
     */
    public static String thanTen(int num) {
        return num < 10 ? "0" + num : "" + num;
    }

    /**
     * yyyy-MM-dd的日期是否晚于今天
     */
    public static boolean compareNowTime(String date) {
        // Plain string comparison works because yyyy-MM-dd is fixed width and zero padded, so text
        // order matches date order; a date equal to today gives false.
        return date.compareTo(getNowTime()) > 0;
    }

    /**
     * yyyy-MM-dd：结束日期end不早于开始日期start时返回true
     */
    public static boolean compareTwoTime(String start, String end) {
        return notBefore("yyyy-MM-dd", start, end);
    }

    /**
     * yyyy-MM-dd  HH:mm：结束时间end不早于开始时间start时返回true
     */
    public static boolean compareTwoTime2(String start, String end) {
        return notBefore("yyyy-MM-dd  HH:mm", start, end);
    }

    /**
     * Equal times count as not before, so start == end returns true; unparseable input returns
     * false.
     */
    private static boolean notBefore(String pattern, String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return !sdf.parse(end).before(sdf.parse(start));
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 两个yyyy-MM-dd  HH:mm时间相差的小时数，如"27.5"
     */
    public static String getTimeDifferenceHour(String start, String end) {
        // The pattern has two spaces between date and time, and the inputs must use the same
        // separator.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        try {
            long diff = sdf.parse(end).getTime() - sdf.parse(start).getTime();
            // The millisecond difference is divided into hours as a float. For example, 90 minutes
            // apart is 5,400,000 ms, giving "1.5", and an end before start gives a negative value.
            return String.valueOf(diff / (1000f * 60 * 60));
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 在每个字符之间插入零宽空格，让长文本(地址、单位名)可以在任意字符处换行
     */
    public static String addSpace(String str) {
        if (str == null || str.length() < 2) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        // Adds a zero-width space after every character but the last, so n characters become 2n -
        // 1.
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (i < str.length() - 1) {
                sb.append('\u200B');
            }
        }
        return sb.toString();
    }

    /**
     * 距上次点击超过1秒时返回true(可以响应这次点击)
     */
    public static boolean isClickAllowed() {
        long curClickTime = System.currentTimeMillis();
        // A blocked click does not move lastClickTime, so the 1-second window counts from the last
        // allowed click, not from the last attempt.
        boolean flag = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (flag) {
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
