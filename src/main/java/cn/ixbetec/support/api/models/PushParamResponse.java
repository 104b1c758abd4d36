/*
 * Response carrying the current user's push settings on top of the fields of BaseResponse. The
 * settings are five int values: message, notice, on, shake and voice. Its mapper reads and writes
 * them through the getters and setters.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 获取当前用户推送参数
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PushParamResponse extends BaseResponse {

    /**
     * Fixes the Java serialization version id used for this class.
     */
    private static final long serialVersionUID = 1L;
    private int message;
    private int notice;
    private int on;
    private int shake;
    private int voice;

    public int getMessage() {
        return message;
    }

    public int getNotice() {
        return notice;
    }

    public int getOn() {
        return on;
    }

    public int getShake() {
        return shake;
    }

    public int getVoice() {
        return voice;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public void setOn(int on) {
        this.on = on;
    }

    public void setShake(int shake) {
        this.shake = shake;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }
}
