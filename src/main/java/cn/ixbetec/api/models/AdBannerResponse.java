/*
 * Banner response holding a changeTime number and a list of AdBannerItem entries, plus the shared
 * fields inherited from BaseResponse.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AdBannerResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private int changeTime;
    /**
     * Null when the JSON value was not an array, and it can contain null entries that came from
     * null elements.
     */
    private ArrayList<AdBannerItem> dataList;

    public int getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(int changeTime) {
        this.changeTime = changeTime;
    }

    public ArrayList<AdBannerItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<AdBannerItem> dataList) {
        this.dataList = dataList;
    }
}
