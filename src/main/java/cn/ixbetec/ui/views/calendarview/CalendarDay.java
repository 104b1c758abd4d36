package cn.ixbetec.ui.views.calendarview;

import java.util.ArrayList;
import java.util.List;

/** A day of a month calendar with the times (in seconds) posted on it. Month is 0-based. */
public class CalendarDay {
    private final int year;
    private final int month;
    private final int day;
    private final List<Long> timeList;

    public CalendarDay(int year, int month, int day, List<Long> timeList) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.timeList = timeList == null ? new ArrayList<>() : timeList;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public List<Long> getTimeList() {
        return timeList;
    }

    public int getTimeCount() {
        return timeList.size();
    }
}
