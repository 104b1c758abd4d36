/*
 * A list item carrying a text string and its source time piece, reporting CONTENT as its type.
 */
package cn.ixbetec.support.api.models.times;

import cn.ixbetec.support.api.models.TimePiece;

public class TimesContentItem implements TimesDtoItem {
    String content;
    TimePiece timePiece;

    /**
     * The text is stored separately from the piece, and only the text can be replaced later.
     */
    public TimesContentItem(String content, TimePiece timePiece) {
        this.content = content;
        this.timePiece = timePiece;
    }

    public String getContent() {
        return content;
    }

    public TimePiece getTimePiece() {
        return timePiece;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int getType() {
        return CONTENT;
    }
}
