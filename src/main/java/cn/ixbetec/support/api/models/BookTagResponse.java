/*
 * Response whose payload is a list of BookTagItem, kept in a private field that its JSON mapper
 * reaches through the getter and setter.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookTagResponse extends BaseResponse {
    /**
     * Starts empty, so an instance built without JSON, or from JSON lacking the key, does not hold
     * a null list.
     */
    private List<BookTagItem> dataList = new ArrayList<>();

    public List<BookTagItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<BookTagItem> dataList) {
        this.dataList = dataList;
    }

}
