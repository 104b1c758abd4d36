/*
 * Response model whose own field is the list of BookObj entries; all other fields come from
 * BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DeskCalendarResponse extends BaseResponse {
    /**
     * Null when the JSON had no array under dataList.
     */
    private List<BookObj> dataList;

    public List<BookObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<BookObj> dataList) {
        this.dataList = dataList;
    }
}
