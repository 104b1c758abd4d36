/*
 * Response body that adds one ADObj, held in adInfo, to the shared BaseResponse fields; the
 * matching JSON mapper reads and writes it through these accessors.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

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
