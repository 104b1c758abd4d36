/*
 * Serializable record of an event whose category, description and title are fixed at construction,
 * while timestamp, source and author stay changeable through setters.
 */
package cn.ixbetec.ui.calendar.event;

import java.io.Serializable;

public class EventInfo implements Serializable {
    private String category;
    private String description;
    private String title;
    private String timestamp;
    private String source;
    private String author;

    /**
     * Only the three fixed fields are set here, so timestamp, source and author stay null until
     * their setters are called.
     */
    public EventInfo(String category, String description, String title) {
        this.category = category;
        this.description = description;
        this.title = title;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }


}
