/*
 * Holds one text tag placed on an image for the publish request: its text and its position as a
 * string. The PhotoTag constructor derives the position from the tag and the image's pixel size,
 * and PublishObj collects these per image.
 */
package cn.ixbetec.models;

import cn.ixbetec.views.photoedit.PhotoTag;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 时光制作 图片标签对象
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PublishImageTagObj {
    String rect;
    String content;//标签内容

    public PublishImageTagObj() {
    }

    public PublishImageTagObj(String rect, String content) {
        this.rect = rect;
        this.content = content;
    }

    /**
     * rect comes from toRectString with the image width and height, so the same tag can give
     * different strings for differently sized images.
     */
    public PublishImageTagObj(PhotoTag photoTag, int imgW, int imgH) {
        this.rect = photoTag.toRectString(imgW, imgH);
        this.content = photoTag.getContent();
    }

    public String getRect() {
        return rect;
    }

    public void setRect(String rect) {
        this.rect = rect;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
