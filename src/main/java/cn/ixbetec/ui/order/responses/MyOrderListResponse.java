/*
 * Holds one page of MyOrderItem entries with the current page number and the total page count, on
 * top of whatever BaseResponse carries.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.MyOrderItem;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyOrderListResponse extends BaseResponse {

    private int currentPage;
    private int totalPage;
    private List<MyOrderItem> dataList;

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

    public List<MyOrderItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<MyOrderItem> dataList) {
        this.dataList = dataList;
    }

    /**
     * True once the current page reaches the total. currentPage 3 of totalPage 3 gives true and 2
     * of 3 gives false. A response with both left at 0 also counts as the last page.
     */
    public boolean isLastPage() {
        return currentPage >= totalPage;
    }
}
