/*
 * Groups the three views of one photo entry: the scaled photo, its overlay and the select button.
 * Only ivPhoto is carried when the object is mapped to or from JSON.
 */
package cn.ixbetec.models;

import android.widget.ImageView;

import cn.ixbetec.views.ScaledImageView;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.JsonObject$FieldDetectionPolicy;

/**
 * 圈选时光-照片模型
 */
@JsonObject(fieldDetectionPolicy = JsonObject$FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleTimePhotoObj {
    /**
     * 照片
     */
    private ScaledImageView ivPhoto;
    /**
     * 照片蒙版
     */
    private ImageView ivPhotoLabel;
    /**
     * 选择按钮
     */
    private ImageView ivAction;

    /**
     * Used by the JSON mapper, which then fills ivPhoto through setIvPhoto.
     */
    public CircleTimePhotoObj() {
    }

    public CircleTimePhotoObj(ScaledImageView ivPhoto, ImageView ivPhotoLabel, ImageView ivAction) {
        this.ivPhoto = ivPhoto;
        this.ivPhotoLabel = ivPhotoLabel;
        this.ivAction = ivAction;
    }

    public ScaledImageView getIvPhoto() {
        return ivPhoto;
    }

    public void setIvPhoto(ScaledImageView ivPhoto) {
        this.ivPhoto = ivPhoto;
    }

    /**
     * The accessor names getIvPotoLabel and getBtnSelect differ from their fields ivPhotoLabel and
     * ivAction; callers must use the accessor names.
     */
    public ImageView getIvPotoLabel() {
        return ivPhotoLabel;
    }

    public void setIvPotoLabel(ImageView ivPhotoLabel) {
        this.ivPhotoLabel = ivPhotoLabel;
    }

    public ImageView getBtnSelect() {
        return ivAction;
    }

    public void setBtnSelect(ImageView ivAction) {
        this.ivAction = ivAction;
    }
}
