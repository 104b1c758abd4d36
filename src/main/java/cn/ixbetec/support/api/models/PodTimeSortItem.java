/*
 * One entry keyed by timeId, with a title, text content, an image url and a long date.
 * PodTimeSortItem$$JsonObjectMapper fills it from JSON through these setters.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodTimeSortItem extends BaseModule {

    private String timeId;
    private String title;
    private String content;
    /**
     * Primitive, so it reads as 0 both when the JSON leaves it out and when the JSON value is
     * null. The mapper always writes it back.
     */
    private long date;
    private String imageUrl;

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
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

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
