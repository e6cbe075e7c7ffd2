/*
 * Static date helpers. They format millisecond timestamps with a fixed or given pattern, compare a
 * timestamp's day with today's, parse a string to milliseconds, and spell a second count as days,
 * hours, minutes and seconds. isToday builds on the pattern-taking formatDate. All formatting uses
 * SimpleDateFormat with the device's default time zone and locale.
 */
package com.lorsatec.android.loanmarket.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    protected static String TAG = DateUtils.class.getName();
    public final static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public final static String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * 时间戳按TIME_FORMAT格式化
     *
     * @param currentTime
     * @return
     */
    public static String formatDate(Long currentTime) {

        SimpleDateFormat format = null;
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            format = new SimpleDateFormat(TIME_FORMAT);
            Date date = new Date(currentTime);
            return format.format(date);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return format.format(new Date());
        }

    }

    /**
     * 秒转成天、小时、分、秒
     *
     * @param totalSecond
     */
    public static String toTime(int totalSecond) {
        // Unit sizes in seconds: 60, 3600 and 86400.
        int minutes = 60;
        int hours = minutes * 60;
        int days = hours * 24;

        String timeStr = "";
        int day = totalSecond / days; // 天
        totalSecond = totalSecond % days;
        int hour = totalSecond / hours; // 小时
        totalSecond = totalSecond % hours;
        int minute = totalSecond / minutes; // 分
        totalSecond = totalSecond % minutes;
        int second = totalSecond; // 秒

        // Zero parts are skipped, so 90061 gives "1天1小时1分1秒" and 3600 gives "1小时". Input of 0, or
        // any negative input, gives an empty string.
        if (day > 0) {
            timeStr += day + "天";
        }
        if (hour > 0) {
            timeStr += hour + "小时";
        }
        if (minute > 0) {
            timeStr += minute + "分";
        }
        if (second > 0) {
            timeStr += second + "秒";
        }
        return timeStr;
    }

    /**
     * 时间戳按传入格式格式化
     *
     * @param currentTime
     * @param fromat
     * @return
     */
    public static String formatDate(Long currentTime, String fromat) {

        SimpleDateFormat format = null;
        try {
            format = new SimpleDateFormat(fromat);
            Date date = new Date(currentTime);
            return format.format(date);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return format.format(new Date());
        }

    }

    /**
     * 判断是否是今天的时间戳
     *
     * @param currentTime
     * @return
     */
    public static Boolean isToday(Long currentTime) {

        // Both sides are reduced to yyyy-MM-dd, so any two moments in the same local calendar day
        // match.
        String currentDateStr = formatDate(currentTime, DATE_FORMAT);
        String nowDateStr = formatDate(System.currentTimeMillis(), DATE_FORMAT);
        if (nowDateStr.equals(currentDateStr)) {
            return true;
        }
        return false;
    }

    /**
     * 将时间转为 毫秒
     *
     * @param str
     * @param formatStr
     * @return
     */
    public static long toDate(String str, String formatStr) {
        DateFormat format = new SimpleDateFormat(formatStr);
        long time = 0;
        try {
            // On a ParseException the result stays 0.
            time = format.parse(str).getTime();
        } catch (ParseException e) {
        }
        return time;
    }

}
