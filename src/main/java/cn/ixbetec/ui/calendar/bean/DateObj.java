package cn.ixbetec.ui.calendar.bean;

import cn.ixbetec.calendar.presenter.CalendarEventParams;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Map;

/**
 * A memorial day on a calendar: month and day, with its text.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DateObj implements Comparable<DateObj> {
    private String calendarId;
    private String year;
    private String month;
    private String day;
    private String content;

    public DateObj() {
    }

    public DateObj(CalendarEventParams params) {
        Map<String, String> values = params.build();
        calendarId = values.get("calendarId");
        year = values.get("year");
        month = values.get("month");
        day = values.get("day");
        content = values.get("content");
    }

    public String getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(String calendarId) {
        this.calendarId = calendarId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Month and day as shown in the list, for example "5月20日".
     */
    public String getDateStringMD() {
        return month + "月" + day + "日";
    }

    /**
     * Earlier in the year first: by month, then by day.
     */
    @Override
    public int compareTo(DateObj other) {
        int byMonth = Integer.compare(Integer.parseInt(month), Integer.parseInt(other.month));
        return byMonth != 0 ? byMonth : Integer.compare(Integer.parseInt(day), Integer.parseInt(other.day));
    }

}
