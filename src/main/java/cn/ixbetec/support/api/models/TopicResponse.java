/*
 * Holds one page of topic results, with the page position, the regular topic list and a separate
 * top list, alongside the base response fields.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 话题返回数据
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TopicResponse extends BaseResponse {

    private int currentPage;
    private List<TopicItem> dataList;
    private List<TopicItem> topList;
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<TopicItem> getDataList() {
        return dataList;
    }

    public List<TopicItem> getTopList() {
        return topList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * This is the last page once currentPage has reached totalPage. With totalPage 3, page 3 gives
     * true and page 2 gives false. It is also true when both default to 0, or when totalPage is 0
     * for an empty result.
     */
    public boolean isLastPage() {
        return totalPage <= currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<TopicItem> dataList) {
        this.dataList = dataList;
    }

    public void setTopList(List<TopicItem> topList) {
        this.topList = topList;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
