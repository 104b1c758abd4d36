/*
 * Plain holder of four strings that LoganSquare maps; each string is null until set.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * What a web page asks the app to share (setShareContent): title, text, icon and link.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WebViewShareContentObj {
    /**
     * These private fields are still mapped because the detection policy also covers fields with
     * accessors, and each of the four has a getter and setter pair.
     */
    private String title, content, icon, url;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
