/*
 * Response body with one ADObj in adInfo, added to the fields inherited from BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The accessor policy lets the generated mapper reach private adInfo through its getter and
 * setter.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ADResponse extends BaseResponse {

    private ADObj adInfo;

    public ADObj getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(ADObj adInfo) {
        this.adInfo = adInfo;
    }

}
