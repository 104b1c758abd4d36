/*
 * A page of list results whose two counters, filled from JSON, tell callers whether more pages
 * remain.
 */
package cn.ixbetec.support.api.models.bases;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A response that is one page of a list.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BaseListResponse extends BaseResponse {

    private int currentPage;
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * True once the current page reaches or passes the total: page 3 of 3 gives true, and a reply
     * lacking both numbers (0 and 0) also gives true.
     */
    public boolean isLastPage() {
        return currentPage >= totalPage;
    }
}
