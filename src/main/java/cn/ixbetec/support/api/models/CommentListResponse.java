/*
 * Holds one page of comments, with the page number, the page count and the total comment count, on
 * top of the BaseResponse fields.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CommentListResponse extends BaseResponse {
    private int currentPage;
    /**
     * Starts as an empty list, so a response without dataList can be iterated at once. setDataList
     * can still replace it with null.
     */
    private List<CommentModule> dataList = new ArrayList<>();
    private int totalCount;
    private int totalPage;

    public CommentListResponse() {
    }


    public int getCurrentPage() {
        return currentPage;
    }

    public List<CommentModule> getDataList() {
        return this.dataList;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getTotalPage() {
        return this.totalPage;
    }

    public boolean isLastPage() {
        // Same rule as currentPage >= totalPage. Page 1 of 1 is last and page 1 of 2 is not. 0 of
        // 0, from a response lacking both fields, also counts as last.
        if (this.totalPage <= this.currentPage) {
            return true;
        }
        return false;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<CommentModule> list) {
        this.dataList = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
