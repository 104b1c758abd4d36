/*
 * Response model that adds a list of PodTimeSortItem entries, read from the "dataList" JSON field,
 * to what BaseResponse already holds.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimeSortResponse extends BaseResponse {


    /**
     * Stays null if the JSON had no dataList or its value was not an array.
     */
    private List<PodTimeSortItem> dataList;

    public List<PodTimeSortItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<PodTimeSortItem> dataList) {
        this.dataList = dataList;
    }
}
