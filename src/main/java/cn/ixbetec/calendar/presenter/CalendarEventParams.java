/*
 * Builds event request parameters with chained setters. Each setter stores its string under a
 * fixed key and returns this, so calls like setYear(y).setMonth(m).setDay(d) can come before
 * build.
 */
package cn.ixbetec.calendar.presenter;

public class CalendarEventParams extends RequestParams {
    /**
     * Setting the same key twice keeps only the last value.
     */
    public CalendarEventParams setCalendarId(String calendarId) {
        put("calendarId", calendarId);
        return this;
    }

    public CalendarEventParams setContent(String content) {
        put("content", content);
        return this;
    }

    public CalendarEventParams setDay(String day) {
        put("day", day);
        return this;
    }

    public CalendarEventParams setMonth(String month) {
        put("month", month);
        return this;
    }

    public CalendarEventParams setYear(String year) {
        put("year", year);
        return this;
    }
}
