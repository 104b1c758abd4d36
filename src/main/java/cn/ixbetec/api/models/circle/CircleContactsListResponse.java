/*
 * Response holding a list of CircleContactsItem entries on top of BaseResponse. After parsing, the
 * list may be null, and it may also contain null entries.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleContactsListResponse extends BaseResponse{
    private List<CircleContactsItem> dataList;

    public List<CircleContactsItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CircleContactsItem> dataList) {
        this.dataList = dataList;
    }
}
