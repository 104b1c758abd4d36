/*
 * Paged result carrying the current and total page numbers and that page's items, plus whatever
 * BaseResponse holds; BookListModeResponse$$JsonObjectMapper maps it to and from JSON.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookListModeResponse extends BaseResponse {
    public int currentPage;
    public int totalPage;
    public List<BookListModeItem> dataList;
}
