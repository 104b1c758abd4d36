package cn.ixbetec.open.event;

/**
 * Posted to have the page showing that content drawn again.
 */
public class ContentChangeTempEvent {

    private final String contentId;

    public ContentChangeTempEvent(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
