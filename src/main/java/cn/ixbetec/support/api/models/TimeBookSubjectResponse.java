/*
 * Response model that adds a list of TimeBookSubjectObj entries, read from the "dataList" JSON
 * field, to the fields inherited from BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimeBookSubjectResponse extends BaseResponse {


    /**
     * Null when the JSON had no dataList or its value was not an array.
     */
    private List<TimeBookSubjectObj> dataList;

    public List<TimeBookSubjectObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<TimeBookSubjectObj> dataList) {
        this.dataList = dataList;
    }
}
