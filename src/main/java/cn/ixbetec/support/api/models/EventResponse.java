/*
 * Holds one page of event items plus the page counters, parsed by LoganSquare, with the shared
 * response fields inherited from BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventResponse extends BaseResponse {

    private int currentPage, totalPage;
    /**
     * Starts as an empty list, so getDataList returns non-null unless setDataList(null) is called.
     */
    private List<EventItem> dataList = new ArrayList<>();

    public int getCurrentPage() {
        return currentPage;
    }

    public List<EventItem> getDataList() {
        return dataList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * 最后一页
     */
    public boolean isLastPage(){
        // True when totalPage is not greater than currentPage. For example, 3 and 3 gives true, 3
        // and 2 gives false, and both left at the default 0 gives true.
        return totalPage > currentPage ? false: true;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<EventItem> dataList) {
        this.dataList = dataList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }



}
