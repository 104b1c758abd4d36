/*
 * Response holding the label list. The private list is reached only through its accessors, and the
 * mapper hands in either an ArrayList or null.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 描述：BookLabels<br/>
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookLabelResponse extends BaseResponse {
    private List<BookLabelItem> dataList;

    public List<BookLabelItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<BookLabelItem> dataList) {
        this.dataList = dataList;
    }
}
