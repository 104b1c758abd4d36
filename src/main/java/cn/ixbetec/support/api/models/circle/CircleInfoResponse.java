/*
 * Response body describing one circle: the BaseResponse fields plus a CircleObj, two strings and
 * four ints. Its JSON mapper fills and reads it through the public accessors.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * All fields are private, so this policy makes the mapper use the getter and setter pairs, with
 * each JSON key matching a field name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleInfoResponse extends BaseResponse {

    /**
     * These ints default to 0, which is also what the mapper stores for a null or unconvertible
     * value, so 0 cannot be told apart from those cases.
     */
    private int exist;
    private int member;
    private int state;
    private int verify;
    private CircleObj circleInfo;
    /**
     * Stays null when the JSON holds no scalar for it, and is then left out when serialized.
     */
    private String h5url;
    private String summary;

    public CircleObj getCircleInfo() {
        return circleInfo;
    }

    public int getExist() {
        return exist;
    }

    public String getH5url() {
        return h5url;
    }

    public int getMember() {
        return member;
    }

    public int getState() {
        return state;
    }

    public String getSummary() {
        return summary;
    }

    public int getVerify() {
        return verify;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }
}
