/*
 * A BaseResponse that also carries one book, bookInfo, which is read and written as a nested JSON
 * object.
 */
package cn.ixbetec.support.api.models.circle;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 圈子相关的作品
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SaveCircleBookResponse extends BaseResponse{
    /**
     * Package-private so the mapper in this package can reach it. Stays null when the response has
     * no bookInfo.
     */
    BookObj bookInfo;

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }
}
