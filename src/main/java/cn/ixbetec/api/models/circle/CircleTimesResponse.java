/*
 * Holds a list of TimeObj entries in dataList on top of the BaseListResponse fields; the getter
 * returns the stored list as is, with no filtering.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.TimeObj;
import cn.ixbetec.api.models.bases.BaseListResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 圈子相关response
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleTimesResponse extends BaseListResponse {

    List<TimeObj> dataList;

    public List<TimeObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<TimeObj> dataList) {
        this.dataList = dataList;
    }
}
