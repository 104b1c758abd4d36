/*
 * Response model whose only own field, couponDto, holds a CouponItem; all other fields come from
 * BaseResponse.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.CouponItem;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * With this policy the JSON mapping reaches the private couponDto through getCouponDto and
 * setCouponDto.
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
