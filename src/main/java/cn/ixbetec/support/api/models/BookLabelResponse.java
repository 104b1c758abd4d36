/*
 * Response holding a list of BookLabelItem entries on top of the BaseResponse fields. The list is
 * stored and returned as given, and stays null when the JSON has no dataList array.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookLabelResponse extends BaseResponse {
    private List<BookLabelItem> dataList;

    public BookLabelResponse() {
    }

    public List<BookLabelItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<BookLabelItem> dataList) {
        this.dataList = dataList;
    }
}
