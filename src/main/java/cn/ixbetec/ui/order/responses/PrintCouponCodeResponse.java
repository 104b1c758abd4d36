/*
 * Response model whose only own field, couponDto, holds a PrintCouponObj; the remaining fields
 * come from BaseResponse.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.PrintCouponObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * This policy lets the JSON mapping reach the private couponDto through its public getter and
 * setter.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintCouponCodeResponse extends BaseResponse {

    private PrintCouponObj couponDto;

    public PrintCouponObj getCouponDto() {
        return couponDto;
    }

    public void setCouponDto(PrintCouponObj couponDto) {
        this.couponDto = couponDto;
    }
}
