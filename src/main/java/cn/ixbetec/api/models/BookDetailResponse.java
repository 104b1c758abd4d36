/*
 * Carries one BookObj under the key bookInfo, on top of the BaseResponse fields.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 描述：相册信息<br/>
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookDetailResponse extends BaseResponse {
    /**
     * Package-private, yet the mapper reads and writes it only through the accessors below.
     */
    BookObj bookInfo;

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }
}
