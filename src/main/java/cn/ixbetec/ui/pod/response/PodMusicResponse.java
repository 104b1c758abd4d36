/*
 * Holds a dataUrl string and an int duration on top of BaseResponse. The annotation has
 * LoganSquare find these private fields through their public accessors, and the JSON mapper reads
 * and writes them through those accessors.
 */
package cn.ixbetec.ui.pod.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodMusicResponse extends BaseResponse {
    private String dataUrl;
    private int duration;

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
