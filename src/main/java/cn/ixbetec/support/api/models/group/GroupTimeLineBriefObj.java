/*
 * Plain holder for a short summary of a timeline entry (id, title, content, image and creation
 * time), filled and written by the generated mapper beside it through these accessors.
 */
package cn.ixbetec.support.api.models.group;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupTimeLineBriefObj {

    private String timeId;
    private String title;
    private String content;
    /**
     * A primitive, so a summary whose JSON has no createTime holds 0, and the mapper always writes
     * it back.
     */
    private long createTime;
    private String image;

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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
