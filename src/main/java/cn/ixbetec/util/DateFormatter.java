package cn.ixbetec.util;

import android.text.format.DateFormat;

/**
 * Formats a time in milliseconds with a date pattern such as "yyyy-MM-dd kk:mm".
 */
public class DateFormatter {

    public static String format(String pattern, long timeMillis) {
        return DateFormat.format(pattern, timeMillis).toString();
    }
}
