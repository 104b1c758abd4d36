/*
 * Coupon requests visible only within the package: add checks a coupon value with the server, and
 * list always fetches the coupon list with "0".
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.ui.order.responses.CouponCheckResponse;
import cn.ixbetec.ui.order.responses.CouponListResponse;

import rx.Observable;

public class CouponModel extends BaseModel {
    Observable<CouponCheckResponse> add(String value) {
        return apiServiceV2.checkCoupon(value);
    }

    Observable<CouponListResponse> list() {
        return apiServiceV2.getCouponList("0");
    }
}
