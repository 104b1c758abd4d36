/*
 * Response model carrying a single CouponItem beside the fields inherited from BaseResponse.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The field is private, so under this policy the mapper uses getCouponDto and setCouponDto.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CouponCheckResponse extends BaseResponse {


    private CouponItem couponDto;

    public CouponItem getCouponDto() {
        return couponDto;
    }

    public void setCouponDto(CouponItem couponDto) {
        this.couponDto = couponDto;
    }
}
