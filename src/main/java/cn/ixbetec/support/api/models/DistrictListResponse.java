/*
 * A JSON-mapped response that adds to BaseResponse's fields one list of DistrictModel rows under
 * the key dataList; the list stays null until something sets it.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.DistrictModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DistrictListResponse extends BaseResponse {

    private List<DistrictModel> dataList;

    public List<DistrictModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<DistrictModel> dataList) {
        this.dataList = dataList;
    }

}
