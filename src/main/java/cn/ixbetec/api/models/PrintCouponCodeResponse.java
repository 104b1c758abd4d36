/*
 * Response model that adds one PrintCouponObj, named couponDto, to the BaseResponse fields; the
 * matching generated mapper does its JSON conversion.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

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
