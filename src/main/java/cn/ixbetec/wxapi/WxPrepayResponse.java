/*
 * Holds the prepay parameters the server returns for a WeChat payment, along with BaseResponse's
 * status fields. WxPayHelper copies these values into a PayReq, and the generated mapper fills
 * them through the setters.
 */
package cn.ixbetec.wxapi;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Lets LoganSquare find the private fields through their public getters and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WxPrepayResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private String nonceStr;
    private String packageValue;
    private String prepayId;
    private String sign;
    /**
     * Stays 0 when the JSON has no timestamp; WxPayHelper turns it into a string for PayReq.
     */
    private long timestamp;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
