/*
 * Adds a list of CircleContactObj, read from and written to the JSON key dataList, to what
 * BaseResponse carries. The list is null when no array was read for that key.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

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
