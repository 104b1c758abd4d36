/*
 * Holds one page of TimeObj entries together with the current page number, the total number of
 * pages and an enjoyCount, on top of the BaseResponse fields. Its getter and setter pairs define
 * the JSON keys handled by DynamicResponse$$JsonObjectMapper.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.bean.TimeObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 门户,查看动态返回类
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DynamicResponse extends BaseResponse {

    /**
     * Fixes the version id that Java serialization uses for this class.
     */
    private static final long serialVersionUID = 1L;

    private List<TimeObj> dataList;
    private int currentPage;
    private int totalPage;
    private int enjoyCount;

    public DynamicResponse(int currentPage, int totalPage, List<TimeObj> dataList) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        this.dataList = dataList;
    }

    public DynamicResponse() {
    }

    /**
     * Returns true once currentPage has reached totalPage. For example, with totalPage 3, a
     * currentPage of 3 gives true and 2 gives false. If neither key was present, both values are 0
     * and the result is true. isLastPage has no setter, and the mapper neither reads nor writes
     * it.
     */
    public boolean isLastPage() {
        return totalPage <= currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<TimeObj> getDataList() {
        return dataList;
    }

    public int getEnjoyCount() {
        return enjoyCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<TimeObj> dataList) {
        this.dataList = dataList;
    }

    public void setEnjoyCount(int enjoyCount) {
        this.enjoyCount = enjoyCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
