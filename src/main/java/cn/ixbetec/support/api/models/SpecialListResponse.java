/*
 * A response type extending BaseResponse with a list of HomeModuleItem entries, filled through its
 * setter by the JSON mapper. The list is null when the JSON has no array for it.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SpecialListResponse extends BaseResponse {
    private List<HomeModuleItem> dataList;

    public List<HomeModuleItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeModuleItem> dataList) {
        this.dataList = dataList;
    }
}
