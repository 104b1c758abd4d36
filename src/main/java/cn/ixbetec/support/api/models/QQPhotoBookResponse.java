package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Arrays;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoBookResponse extends BaseResponse{
    List<BookObj> dataList;

    /**
     * Copies dataList into a fixed-size list, so callers cannot add or remove items; returns null
     * when dataList is null.
     */
    public List<BookObj> getBookList() {
        if (dataList == null) {
            return null;
        }
        BookObj[] items = new BookObj[dataList.size()];
        dataList.toArray(items);
        return Arrays.asList(items);
    }

    public void setBookList(List<BookObj> dataList) {
        this.dataList = dataList;
    }
}
