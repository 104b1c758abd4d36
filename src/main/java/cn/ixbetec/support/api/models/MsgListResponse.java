/*
 * A page of message items together with the BaseResponse fields and the current and total page
 * numbers that paging decisions rely on.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MsgListResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    private int currentPage;
    private int totalPage;


    private List<MsgItem> dataList;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<MsgItem> getDataList() {
        return dataList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * For example, currentPage 3 and totalPage 3 gives true, while currentPage 2 and totalPage 3
     * gives false. A reply with neither field leaves both at 0, which also counts as the last
     * page.
     */
    public boolean isLastPage() {
        return currentPage >= totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<MsgItem> dataList) {
        this.dataList = dataList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
