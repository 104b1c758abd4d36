/*
 * Response body with a single TFOTimeObj under "data" plus the BaseResponse fields, filled and
 * read by its JSON mapper through getData and setData.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.TFOTimeObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TFOTimeModelResponse extends BaseResponse {

    /**
     * Null when the JSON has no "data" field.
     */
    TFOTimeObj data;

    public TFOTimeObj getData() {
        return data;
    }

    public void setData(TFOTimeObj data) {
        this.data = data;
    }

}
