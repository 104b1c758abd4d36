/*
 * Response model holding a list of strings under the JSON key data, alongside the fields
 * BaseResponse carries.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The web hosts the app's pages may load.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DNSListResponse extends BaseResponse {

    /**
     * Null when no array was received; otherwise the entries in the order received, possibly
     * including null.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
