/*
 * Carries the result of a collect request: a dataId string and an integer favorite value,
 * alongside the BaseResponse fields.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectResponse extends BaseResponse {

    private String dataId;
    /**
     * Holds 0 when the JSON has no favorite field or a non-numeric one.
     */
    private int favorite;

    public CollectResponse() {
    }
    private static final long serialVersionUID = 1L;


    public String getDataId() {
        return dataId;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
