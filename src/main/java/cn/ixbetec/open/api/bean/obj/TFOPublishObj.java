/*
 * Holds the article sent to make a book: an id, a title, body text and its sections as
 * TFOContentObj items, each with its own pictures. The section list is stored as given, with no
 * copy and no default, so it is null until set.
 */
package cn.ixbetec.open.api.bean.obj;

import java.util.List;

/**
 * An article (title, text and parts) handed to the open platform to make or extend a book.
 */
public class TFOPublishObj {

    private String content_id;
    private String title;
    private String content;
    private List<TFOContentObj> content_list;

    public TFOPublishObj() {
    }

    public String getContentId() {
        return content_id;
    }

    public void setContentId(String content_id) {
        this.content_id = content_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TFOContentObj> getContentList() {
        return content_list;
    }

    public void setContentlList(List<TFOContentObj> content_list) {
        this.content_list = content_list;
    }

}
