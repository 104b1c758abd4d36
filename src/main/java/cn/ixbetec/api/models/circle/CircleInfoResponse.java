/*
 * Response describing a circle: a nested CircleObj, the integers exist, member, state and verify,
 * and the strings h5url and summary. The JSON mapper sets all of them through the setters below
 * and reads them back through the getters when serializing.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare reach these private fields through their
 * getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleInfoResponse extends BaseResponse {

    private CircleObj circleInfo;
    /**
     * The int fields stay 0 when the JSON lacks them, while the strings and circleInfo stay null.
     */
    private int exist;
    private String h5url;
    private int member;
    private int state;
    private String summary;
    private int verify;

    public CircleObj getCircleInfo() {
        return circleInfo;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public String getH5url() {
        return h5url;
    }

    public void setH5url(String h5url) {
        this.h5url = h5url;
    }
}
