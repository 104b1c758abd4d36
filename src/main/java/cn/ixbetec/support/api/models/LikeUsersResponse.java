/*
 * A paged list of LikeUserItem entries on top of BaseResponse, with the current page, total pages
 * and total count as its mapper parses them.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LikeUsersResponse extends BaseResponse {

    private int currentPage;
    private int totalPage;
    private int totalCount;
    private List<LikeUserItem> dataList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<LikeUserItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<LikeUserItem> dataList) {
        this.dataList = dataList;
    }

    /**
     * This is true once currentPage reaches or passes totalPage: page 3 of 3 or 4 of 3 is last,
     * and page 2 of 3 is not. When both counters are left at 0, it is also true.
     */
    public boolean isLastPage() {
        return currentPage >= totalPage;
    }
}
