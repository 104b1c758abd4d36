/*
 * Response model holding a list of CouponItem entries on top of the BaseResponse fields.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The field is private, so under this policy the mapper reaches it only through the accessors.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CouponListResponse extends BaseResponse {

    /**
     * Null when the JSON has no array under dataList. Otherwise it holds the ArrayList built by
     * the mapper.
     */
    private List<CouponItem> dataList;

    public List<CouponItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CouponItem> dataList) {
        this.dataList = dataList;
    }
}
