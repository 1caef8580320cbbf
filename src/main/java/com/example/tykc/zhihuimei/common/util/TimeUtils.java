/*
 * Formats second-based timestamp strings for display and works with HH:mm durations. Every date
 * output goes through times(time, pattern), and getDistanceTime falls back to timesTwo after 30
 * days. Dates are formatted in the device's default time zone.
 */
package com.example.tykc.zhihuimei.common.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：服务器时间为秒级时间戳文本
 */
public class TimeUtils {

    /**
     * 秒级时间戳按 pattern 格式化；空返回 ""，不是数字时原样返回
     */
    public static String times(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Surrounding whitespace is trimmed. Text that is not a whole number, such as 1.5,
            // fails parseLong and is returned unchanged.
            long seconds = Long.parseLong(time.trim());
            // The seconds are multiplied by 1000 because Date expects milliseconds. A new
            // SimpleDateFormat is made on each call, so no formatter is shared between threads.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return time;
        }
    }

    /**
     * yyyy年MM月dd日
     */
    public static String times(String time) {
        return times(time, "yyyy年MM月dd日");
    }

    /**
     * yyyy-MM-dd
     */
    public static String timesTwo(String time) {
        return times(time, "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm
     */
    public static String time(String time) {
        return times(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String timeDate(String time) {
        return times(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 距现在多久：刚刚、N分钟前、N小时前、N天前，超过 30 天显示日期
     */
    public static String getDistanceTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long seconds;
        try {
            seconds = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        // A timestamp in the future gives a negative diff and shows 刚刚. Example: a diff of 7,300 s
        // is under a day, so 7300 / 3600 = 2 and the text is 2小时前.
        long diff = System.currentTimeMillis() / 1000L - seconds;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 60 * 60) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 60 * 60) {
            return diff / (60 * 60) + "小时前";
        } else if (diff < 30L * 24 * 60 * 60) {
            return diff / (24 * 60 * 60) + "天前";
        }
        return timesTwo(time);
    }

    /**
     * 两个 HH:mm 时间相差的小时数（可带小数）；结束早于开始时按跨天算
     */
    public static String getTimeDifferenceHour(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
        try {
            // Both times are parsed onto the same base day, so only the clock difference remains.
            // Unparsable text throws ParseException, and "0" is returned.
            long start = format.parse(startTime).getTime();
            long end = format.parse(endTime).getTime();
            long minutes = (end - start) / (60 * 1000L);
            // Example: start 22:30, end 01:00 gives -1290 minutes; adding 1440 gives 150, so 2.5
            // is returned. Equal times give 0.0.
            if (minutes < 0) {
                minutes += 24 * 60;
            }
            return String.valueOf(minutes / 60f);
        } catch (ParseException e) {
            return "0";
        }
    }

    /**
     * 小时数转“N小时M分钟”
     */
    public static String getTimeStr(float hours) {
        // Rounds to whole minutes first: 1.75 h is 105 minutes, which gives 1小时45分钟, and 2.0 gives
        // 2小时.
        int minutes = Math.round(hours * 60);
        int h = minutes / 60;
        int m = minutes % 60;
        if (m == 0) {
            return h + "小时";
        }
        return h + "小时" + m + "分钟";
    }
}
