/*
 * A paged list of TimeObj entries with page counters and an enjoyCount, built on BaseResponse. The
 * annotation policy lets LoganSquare reach the private fields through their accessors.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DynamicResponse extends BaseResponse{

    private static final long serialVersionUID = 1L;

    private int currentPage;
    private int totalPage;
    private int enjoyCount;
    private List<TimeObj> dataList;

    public DynamicResponse(int currentPage, int totalPage, List<TimeObj> dataList) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        this.dataList = dataList;
    }

    public DynamicResponse() {
    }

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

    public List<TimeObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<TimeObj> dataList) {
        this.dataList = dataList;
    }

    /**
     * Returns true once currentPage has reached totalPage. Page 3 of 3 gives true, an empty 0-of-0
     * result gives true, and page 1 of 5 gives false. A currentPage beyond totalPage also counts
     * as the last page.
     */
    public boolean isLastPage() {
        return totalPage <= currentPage;
    }

    public int getEnjoyCount() {
        return enjoyCount;
    }

    public void setEnjoyCount(int enjoyCount) {
        this.enjoyCount = enjoyCount;
    }
}
