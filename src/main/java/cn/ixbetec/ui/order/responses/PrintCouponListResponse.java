/*
 * Response model that adds dataList, a list of PrintCouponObj, to the fields of BaseResponse.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.PrintCouponObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * With this policy the JSON mapping reads and writes the private dataList through its getter and
 * setter; the setter keeps the caller's list reference.
 */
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
