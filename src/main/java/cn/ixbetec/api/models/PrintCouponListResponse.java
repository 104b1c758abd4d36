/*
 * Response model that holds a list of PrintCouponObj under dataList next to the BaseResponse
 * fields; the matching generated mapper does its JSON conversion.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintCouponListResponse extends BaseResponse {

    private List<PrintCouponObj> dataList;

    public List<PrintCouponObj> getDataList() {
        return dataList;
    }

    public void setDataList(List<PrintCouponObj> dataList) {
        this.dataList = dataList;
    }

}
