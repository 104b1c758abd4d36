/*
 * Response holding a list of HomeModuleItem entries on top of the BaseResponse fields. LoganSquare
 * maps it to JSON through its accessors.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SpecialListResponse extends BaseResponse {

    private List<HomeModuleItem> dataList;

    public List<HomeModuleItem> getDataList() {
        return dataList;
    }

    /**
     * Stored as passed. It is null when the JSON value for dataList was not an array.
     */
    public void setDataList(List<HomeModuleItem> dataList) {
        this.dataList = dataList;
    }
}
