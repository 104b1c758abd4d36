/*
 * Response with one string data field beside the inherited BaseResponse fields;
 * BindPhoneResponse$$JsonObjectMapper reads and writes it through setData and getData.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * data is the phone number bound to the account.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BindPhoneResponse extends BaseResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
