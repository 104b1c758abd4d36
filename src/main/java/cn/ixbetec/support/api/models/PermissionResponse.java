/*
 * A BaseResponse whose only addition is a list of UserObj, filled from the dataList JSON field;
 * the list is null when that field is missing or is not an array.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PermissionResponse extends BaseResponse {
    private List<UserObj> dataList;

    public List<UserObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<UserObj> dataList) {
        this.dataList = dataList;
    }

}
