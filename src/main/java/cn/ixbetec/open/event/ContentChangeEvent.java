package cn.ixbetec.open.event;

/**
 * Posted when the elements of a page have changed.
 */
public class ContentChangeEvent {

    private final String contentId;

    public ContentChangeEvent(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
