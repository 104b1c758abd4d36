/*
 * Response holding a searchInfo string and a list of WeChatContentItem entries in addition to
 * BaseResponse. After JSON parsing, the list may be null, empty, or contain null entries.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class WeChatContentResponse extends BaseResponse {

    private String searchInfo;
    private List<WeChatContentItem> dataList;

    public String getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(String searchInfo) {
        this.searchInfo = searchInfo;
    }

    public List<WeChatContentItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<WeChatContentItem> dataList) {
        this.dataList = dataList;
    }

}
