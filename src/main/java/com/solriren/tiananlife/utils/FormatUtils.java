/*
 * Formats amounts, checks strings for special characters, and builds [start, end] millisecond
 * ranges in the default time zone. Each range starts at 00:00:00.000 and ends 1 ms before the next
 * period begins.
 */
package com.solriren.tiananlife.utils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * 格式化与时间区间
 */
public class FormatUtils {

    /**
     * 金额格式，如1234.5为"1,234.50"
     */
    public static String formatNumber(double number) {
        return new DecimalFormat("#,##0.00").format(number);
    }

    /**
     * 是否含有特殊字符
     */
    public static boolean hasSpecial(String str) {
        // Covers both ASCII and full-width punctuation. A null string gives false.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        return str != null && Pattern.compile(regEx).matcher(str).find();
    }

    /**
     * 按月的时间区间(毫秒)：[0]为当前月加monthOffset个月的第一天0点，[1]为其后第monthCount个月最后一天的最后一毫秒。
     * 如(-2, 5)为前两个月月初到后两个月月末。
     */
    public static long[] getFirstAndLastTime(int monthOffset, int monthCount) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MONTH, monthOffset);
        start.set(Calendar.DAY_OF_MONTH, 1);
        startOfDay(start);
        Calendar end = (Calendar) start.clone();
        // The end is the start of the month after the range, minus 1 ms. For example, called in
        // May with (-2, 5): start is March 1 00:00, start plus 5 months is August 1, so the end is
        // July 31 23:59:59.999.
        end.add(Calendar.MONTH, monthCount);
        return new long[]{start.getTimeInMillis(), end.getTimeInMillis() - 1};
    }

    /**
     * 从今天到今天加days天的区间(毫秒)，days为负时为之前days天到今天
     */
    public static long[] getFirstAndLastTimeByDay(int days) {
        // Both ends are included. For example, -3 covers 3 days ago through the end of today,
        // which is 4 days.
        return days >= 0 ? getStartEndTimeByDay(0, days) : getStartEndTimeByDay(days, 0);
    }

    /**
     * 今天加startDay天的0点到今天加endDay天的最后一毫秒
     */
    public static long[] getStartEndTimeByDay(int startDay, int endDay) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, startDay);
        startOfDay(start);
        Calendar end = Calendar.getInstance();
        // The end is midnight of the day after endDay, minus 1 ms, which gives endDay at
        // 23:59:59.999.
        end.add(Calendar.DATE, endDay + 1);
        startOfDay(end);
        return new long[]{start.getTimeInMillis(), end.getTimeInMillis() - 1};
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
