/*
 * Response holding a list of GeneralBookObj as data next to the BaseResponse fields; the list is
 * stored and returned as the same reference, not copied, and may be null.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.GeneralBookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GeneralBookResponse extends BaseResponse {

    private List<GeneralBookObj> data;

    public List<GeneralBookObj> getData() {
        return data;
    }

    public void setData(List<GeneralBookObj> data) {
        this.data = data;
    }

}
