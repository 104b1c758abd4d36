/*
 * Response model carrying a maxSize number and a list of SplitItem entries alongside the
 * BaseResponse fields. The private maxSize is mapped through its getter and setter under the
 * NONPRIVATE_FIELDS_AND_ACCESSORS policy.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SplitResponse extends BaseResponse {
    private int maxSize;

    List<SplitItem> dataList;

    public List<SplitItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<SplitItem> dataList) {
        this.dataList = dataList;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }
}
