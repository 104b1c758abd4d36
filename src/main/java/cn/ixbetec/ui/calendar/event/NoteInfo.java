/*
 * Immutable, serializable note holding a creation time, text and tag as plain strings, set once by
 * the constructor and exposed through getters only.
 */
package cn.ixbetec.ui.calendar.event;

import java.io.Serializable;

public class NoteInfo implements Serializable {
    private String createdAt;
    private String text;
    private String tag;

    public NoteInfo(String createdAt, String text, String tag) {
        this.createdAt = createdAt;
        this.text = text;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
