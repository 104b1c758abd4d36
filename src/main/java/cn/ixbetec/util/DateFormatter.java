package cn.ixbetec.util;

import android.text.format.DateFormat;

/**
 * Formats a time in milliseconds with a date pattern such as "yyyy-MM-dd kk:mm".
 */
public class DateFormatter {

    public static String format(String pattern, long timeMillis) {
        return DateFormat.format(pattern, timeMillis).toString();
    }

    /**
     * A day and time ("yyyy-MM-dd kk:mm") from a time in milliseconds.
     */
    public static String format(long timeMillis) {
        return format("yyyy-MM-dd kk:mm", timeMillis);
    }

    /**
     * A day ("yyyy-MM-dd") from a time in milliseconds.
     */
    public static String formatDate(long timeMillis) {
        return format("yyyy-MM-dd", timeMillis);
    }

    public static String formatDate(String pattern, long timeMillis) {
        return format(pattern, timeMillis);
    }

    /**
     * A day ("yyyy-MM-dd") from a time in milliseconds written as text.
     */
    public static String formatDate(String timeMillis) {
        return format("yyyy-MM-dd", Long.parseLong(timeMillis));
    }

    /**
     * How long ago: "刚刚", "5分钟前", "3小时前", then "MM-dd kk:mm" within the year, else
     * "yyyy-MM-dd".
     */
    public static String formatTime(long timeMillis) {
        long ago = System.currentTimeMillis() - timeMillis;
        if (ago < 60 * 1000L) {
            return "刚刚";
        } else if (ago < 60 * 60 * 1000L) {
            return ago / (60 * 1000L) + "分钟前";
        } else if (ago < 24 * 60 * 60 * 1000L) {
            return ago / (60 * 60 * 1000L) + "小时前";
        } else if (format("yyyy", timeMillis).equals(format("yyyy", System.currentTimeMillis()))) {
            return format("MM-dd kk:mm", timeMillis);
        }
        return format("yyyy-MM-dd", timeMillis);
    }

    public static String formatLikeTime(long timeMillis) {
        return formatTime(timeMillis);
    }

    public static String formatTimestamp(String timeMillis) {
        return formatTime(Long.parseLong(timeMillis));
    }

    /**
     * A message time: "kk:mm" today, else "yyyy-MM-dd kk:mm".
     */
    public static String formatChatTime(long timeMillis) {
        String day = format("yyyy-MM-dd", timeMillis);
        return day.equals(format("yyyy-MM-dd", System.currentTimeMillis()))
                ? format("kk:mm", timeMillis) : day + " " + format("kk:mm", timeMillis);
    }
}
