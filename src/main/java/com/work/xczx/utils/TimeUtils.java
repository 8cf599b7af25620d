/*
 * Formats dates as strings and turns server time strings back into Dates. Each format call creates
 * a new SimpleDateFormat in the device's default time zone, so the output is local time. parse
 * tries, in order: 10-digit second timestamps, then 11-or-more-digit millisecond timestamps, then
 * ISO-like strings containing T (optional fraction and offset, UTC when none), then a fixed list
 * of local patterns. getUtcTime and dealDateFormat both run parse and reformat with SHOW_PATTERN.
 */
package com.work.xczx.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具。
 * getSystemNextYearTime / getSystemNextMonthTime / getSystemUpYearTime / getSystemLastDay 返回
 * "yyyy-MM-dd HH:mm"（TimeSelector 的起止时间格式），以当前时间为基准前后推移。
 */
public class TimeUtils {

    /**
     * Result format of the offset methods; SHOW_PATTERN adds seconds for parsed server times.
     */
    private static final String PICKER_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String SHOW_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间，按 pattern 格式化，如 getSystemTime("yyyy-MM-dd")
     */
    public static String getSystemTime(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 指定毫秒时间，按 pattern 格式化
     */
    public static String getCurrentTime(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * 当前时间加 years 年（负数为往前）
     */
    public static String getSystemNextYearTime(int years) {
        return offset(Calendar.YEAR, years);
    }

    /**
     * 当前时间加 months 个月（负数为往前）
     */
    public static String getSystemNextMonthTime(int months) {
        return offset(Calendar.MONTH, months);
    }

    /**
     * 当前时间往前 years 年
     */
    public static String getSystemUpYearTime(int years) {
        return offset(Calendar.YEAR, -years);
    }

    /**
     * 当前时间加 days 天，getSystemLastDay(-1) 为昨天
     */
    public static String getSystemLastDay(int days) {
        return offset(Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 服务器的 UTC 时间（如 "2020-05-12T08:30:00.000+0000"、"2020-05-12T08:30:00Z"）转成本地时间
     * "yyyy-MM-dd HH:mm:ss"；不带 T 的 "yyyy-MM-dd HH:mm:ss" 视为已是本地时间；纯数字视为时间戳。
     * 无法解析时抛 ParseException。
     */
    public static String getUtcTime(String utcTime) throws ParseException {
        return format(parse(utcTime), SHOW_PATTERN);
    }

    /**
     * 同 getUtcTime：把服务器返回的时间整理成 "yyyy-MM-dd HH:mm:ss"
     */
    public static String dealDateFormat(String oldDate) throws ParseException {
        return format(parse(oldDate), SHOW_PATTERN);
    }

    private static String offset(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over and clamps: one month after January 31 gives the last day of
        // February.
        calendar.add(field, amount);
        return format(calendar.getTime(), PICKER_PATTERN);
    }

    private static String format(Date date, String pattern) {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; Locale.CHINA
        // fixes digits and names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String time) throws ParseException {
        if (time == null || time.trim().length() == 0) {
            throw new ParseException("empty time", 0);
        }
        String s = time.trim();
        // Ten digits are seconds: 1589272200 becomes 1589272200000 ms.
        if (s.matches("\\d{10}")) {
            return new Date(Long.parseLong(s) * 1000);
        }
        // Eleven or more digits are milliseconds; nine or fewer digits fall through to the
        // patterns and fail there.
        if (s.matches("\\d{11,}")) {
            return new Date(Long.parseLong(s));
        }
        // indexOf > 0 needs something before the T, so a string starting with T goes to the
        // patterns.
        if (s.indexOf('T') > 0) {
            // 2020-05-12T08:30:00[.SSS][Z|+0000|+00:00]，没有时区按 UTC
            String main = s;
            String zone = "Z";
            int t = s.indexOf('T');
            int zoneStart = -1;
            // Scanning starts after the T so the '-' signs in the date are not taken as an offset;
            // the first Z, +, or - after it starts the zone.
            for (int i = t + 1; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == 'Z' || c == 'z' || c == '+' || c == '-') {
                    zoneStart = i;
                    break;
                }
            }
            if (zoneStart > 0) {
                main = s.substring(0, zoneStart);
                zone = s.substring(zoneStart);
            }
            String millis = "000";
            int dot = main.indexOf('.');
            if (dot > 0) {
                // The fraction is padded or cut to three digits: ".5" becomes 500 ms and ".123456"
                // becomes 123.
                millis = (main.substring(dot + 1) + "000").substring(0, 3);
                main = main.substring(0, dot);
            }
            // Adds seconds when they are missing, so "2020-05-12T08:30" is read as 08:30:00.
            if (main.length() == "yyyy-MM-ddTHH:mm".length()) {
                main = main + ":00";
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            sdf.setLenient(false);
            // The wall time is read in the given offset, so "08:30:00Z" is formatted as 16:30:00
            // on a device set to UTC+8.
            sdf.setTimeZone(toTimeZone(zone));
            return sdf.parse(main + "." + millis);
        }
        // Each pattern must consume the whole string, which ParsePosition checks: "2020-05-12"
        // fails the first two patterns and matches the third.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};
        for (String pattern : patterns) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            sdf.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = sdf.parse(s, position);
            if (date != null && position.getIndex() == s.length()) {
                return date;
            }
        }
        throw new ParseException("Unparseable date: " + time, 0);
    }

    private static TimeZone toTimeZone(String zone) throws ParseException {
        if (zone.equalsIgnoreCase("Z")) {
            return TimeZone.getTimeZone("UTC");
        }
        // Drops the sign and any colon: "+05:30" gives "0530" and "-08" gives "08".
        String digits = zone.substring(1).replace(":", "");
        // Only two or four digits are accepted; "+5" or "+05:3" throw.
        if (!digits.matches("\\d{2}|\\d{4}")) {
            throw new ParseException("bad time zone: " + zone, 0);
        }
        String hh = digits.substring(0, 2);
        String mm = digits.length() == 4 ? digits.substring(2) : "00";
        // Builds a custom GMT id: "+0530" becomes "GMT+05:30" and "-08" becomes "GMT-08:00".
        return TimeZone.getTimeZone("GMT" + zone.charAt(0) + hh + ":" + mm);
    }
}
