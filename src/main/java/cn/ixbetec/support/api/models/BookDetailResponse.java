/*
 * Response that adds a single BookObj, bookInfo, to the BaseResponse fields; the JSON mapper reads
 * and sets it through the accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookDetailResponse extends BaseResponse {

    BookObj bookInfo;

    public BookDetailResponse() {

    }

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }
}
