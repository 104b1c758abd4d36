/*
 * Holds one page of collected items as read from JSON: the page number, the page count and the
 * items, on top of the BaseResponse fields.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectListResponse extends BaseResponse {

    private int currentPage;
    /**
     * Stays null until it is set. A JSON null or a non-array dataList also leaves it null.
     */
    private List<CollectItem> dataList;
    private int totalPage;

    public CollectListResponse() {
    }
    private static final long serialVersionUID = 1L;


    public int getCurrentPage() {
        return currentPage;
    }

    public List<CollectItem> getDataList() {
        return dataList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * True once currentPage reaches totalPage. Page 3 of 3 gives true and page 2 of 3 gives false.
     * A response missing both fields (0 and 0) also gives true.
     */
    public boolean isLastPage() {
        return currentPage >= totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<CollectItem> dataList) {
        this.dataList = dataList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
