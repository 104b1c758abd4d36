/*
 * A JSON response carrying three strings on top of the BaseResponse fields: a circle id, a phone
 * value and a QR code image value. The parser sets each one through its public setter.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateCircleResponse extends BaseResponse {
    private String circleId;
    private String phone;
    private String qrCodeImg;

    public String getCircleId() {
        return circleId;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
    }
}
