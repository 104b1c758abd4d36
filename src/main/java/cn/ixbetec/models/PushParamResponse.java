/*
 * Push notification settings returned by the server, held as five int values on top of the common
 * response fields. Each is a plain int, so one missing from the JSON stays 0.
 */
package cn.ixbetec.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PushParamResponse extends BaseResponse {
    private static final long serialVersionUID = 1l;
    private int on;
    private int message;
    private int notice;
    private int shake;//震动
    private int voice;//声音

    public int getOn() {
        return on;
    }

    public void setOn(int on) {
        this.on = on;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getShake() {
        return shake;
    }

    public void setShake(int shake) {
        this.shake = shake;
    }

    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }
}
