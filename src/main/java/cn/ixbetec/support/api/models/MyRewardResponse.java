/*
 * A page of reward records with the BaseResponse fields and the current and total page numbers.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyRewardResponse extends BaseResponse {
    private int currentPage;
    private int totalPage;

    private List<MyRewardItem> dataList;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<MyRewardItem> getDataList() {
        return dataList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * For example, currentPage 4 and totalPage 5 gives false, and currentPage 5 and totalPage 5
     * gives true. When both are missing and left at 0, the page also counts as the last.
     */
    public boolean isLastPage() {
        return currentPage >= totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<MyRewardItem> dataList) {
        this.dataList = dataList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
