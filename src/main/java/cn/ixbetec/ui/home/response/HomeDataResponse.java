/*
 * Response whose payload is one HomeDataObj under the key data, alongside the fields inherited
 * from BaseResponse. data is null when the key is missing or its value is not an object.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomeDataResponse extends BaseResponse {

    private HomeDataObj data;

    public void setData(HomeDataObj data) {
        this.data = data;
    }

    public HomeDataObj getData() {
        return data;
    }
}
