/*
 * Response that carries a list of CircleContactObj entries in dataList alongside the base response
 * fields. The list is null unless it is set in code or supplied by the JSON.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactListResponse extends BaseResponse {
    List<CircleContactObj> dataList;

    public List<CircleContactObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<CircleContactObj> dataList) {
        this.dataList = dataList;
    }
}
