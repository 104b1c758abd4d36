/*
 * A plain bean whose accessors are how the JSON mapper reaches its fields; the JSON keys match the
 * field names, and anything not declared here belongs to BaseResponse.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The fields of a WeChat Pay request.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WxPayResponse extends BaseResponse {

    /**
     * The String fields start as null, and the mapper leaves a null field out of its output.
     */
    private String appid;
    private String partnerid;
    private String prepayId;
    private String nonceStr;
    /**
     * A primitive, so it is 0 until set and, unlike the String fields, is never left out when
     * serialised.
     */
    private long timestamp;
    private String packageValue;
    /**
     * Carried as received; nothing here computes or checks it.
     */
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

}
