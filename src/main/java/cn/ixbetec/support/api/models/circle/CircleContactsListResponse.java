/*
 * Response body for a circle contact list: the BaseResponse fields plus the dataList entries,
 * which stay null when the JSON has no array under that key.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleContactsListResponse extends BaseResponse {

    private List<CircleContactsItem> dataList;

    public List<CircleContactsItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CircleContactsItem> dataList) {
        this.dataList = dataList;
    }
}
