/*
 * Holds the advertisement banner reply: a changeTime number plus the list of AdBannerItem entries,
 * on top of the fields inherited from BaseResponse, read and written by its JSON mapper through
 * the accessors below.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

/**
 * 广告返回实体
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdBannerResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private int changeTime;
    /**
     * 广告数据
     */
    private ArrayList<AdBannerItem> dataList;

    public int getChangeTime() {
        return changeTime;
    }

    public ArrayList<AdBannerItem> getDataList() {
        return dataList;
    }

    public void setChangeTime(int changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * The JSON mapper passes either an ArrayList it built or null here.
     */
    public void setDataList(ArrayList<AdBannerItem> dataList) {
        this.dataList = dataList;
    }
}
