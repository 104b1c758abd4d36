/*
 * Adds one BookObj, under the JSON key bookInfo, to what BaseResponse carries. The field stays
 * null when the key is absent.
 */
package cn.ixbetec.api.models.circle;

import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SaveCircleBookResponse extends BaseResponse {

    BookObj bookInfo;

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }
}
