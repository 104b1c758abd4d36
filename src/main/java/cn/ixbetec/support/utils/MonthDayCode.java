package cn.ixbetec.support.utils;

import java.util.Calendar;

/**
 * Today's month and day as one number, e.g. 1214 for 14 December: a value that changes once a
 * day.
 */
public class MonthDayCode {
    public static int getMonthDayCode() {
        Calendar today = Calendar.getInstance();
        return (today.get(Calendar.MONTH) + 1) * 100 + today.get(Calendar.DAY_OF_MONTH);
    }
}
