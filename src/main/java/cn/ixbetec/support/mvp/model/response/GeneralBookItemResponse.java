/*
 * Response holding one GeneralBookObj as data alongside the inherited BaseResponse fields; its
 * mapper reads and writes data only through getData and setData.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GeneralBookItemResponse extends BaseResponse {

    private GeneralBookObj data;

    public GeneralBookObj getData() {
        return data;
    }

    public void setData(GeneralBookObj data) {
        this.data = data;
    }

}
