/*
 * Immutable, serializable holder for one day's date, title and content strings, all set once by
 * the constructor and only read afterwards.
 */
package cn.ixbetec.ui.calendar.event;

import java.io.Serializable;

public class DayInfo implements Serializable {
    private String date;
    private String title;
    private String content;

    public DayInfo(String date, String title, String content) {
        this.date = date;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

}
