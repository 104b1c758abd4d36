/*
 * Response that adds a list of TimeObj entries in dataList to the fields of the base list
 * response. The field is null until set, both when the object is built in code and when the JSON
 * has no dataList key.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.bases.BaseListResponse;
import cn.ixbetec.support.mvp.model.bean.TimeObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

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
