/*
 * Holds a list of BookTagItem on top of the fields inherited from BaseResponse; the JSON mapper
 * fills dataList through the setter while parsing.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 书签返回
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookTagResponse extends BaseResponse {
    /**
     * Starts as an empty list, but setDataList can store null, which the mapper does for a
     * non-array value.
     */
    private List<BookTagItem> dataList = new ArrayList<>();

    public List<BookTagItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<BookTagItem> dataList) {
        this.dataList = dataList;
    }
}
