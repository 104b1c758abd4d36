/*
 * Response holding a list of event items alongside the fields inherited from BaseResponse.
 * dataList is null when the key is missing or its value is not an array, and the list may contain
 * null entries.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * banner下面的一排快速入口
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomeEventsResponse extends BaseResponse {

    private List<EventItem> dataList;

    public List<EventItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<EventItem> dataList) {
        this.dataList = dataList;
    }
}
