/*
 * A paged list response: two public int counters and a public list of BookListModeItem, which the
 * mapper reads and writes directly, on top of the BaseResponse fields.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookListModeResponse extends BaseResponse {
    public int currentPage;
    public int totalPage;
    public List<BookListModeItem> dataList;
}
