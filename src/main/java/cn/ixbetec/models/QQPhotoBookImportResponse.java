/*
 * Server reply reporting import progress as a float on top of the common response fields; it stays
 * 0 if the reply has no "progress".
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoBookImportResponse extends BaseResponse {

    float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}
