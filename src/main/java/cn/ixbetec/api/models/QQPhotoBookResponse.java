/*
 * Response model holding a list of BookObj entries. The setter stores the given list as-is, and
 * the getter returns a copy.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.Arrays;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoBookResponse extends BaseResponse {

    List<BookObj> dataList;

    /**
     * Copies the list into a new array and wraps it with Arrays.asList, so the result has a fixed
     * size and later changes to dataList do not show in it; the BookObj elements themselves are
     * shared.
     */
    public List<BookObj> getBookList() {
        BookObj[] bookObjs = new BookObj[dataList.size()];
        dataList.toArray(bookObjs);
        return Arrays.asList(bookObjs);
    }

    public void setBookList(List<BookObj> bookObjs) {
        this.dataList = bookObjs;
    }

}
