/*
 * Holds the counts returned by the content count endpoint: cart items, coupons, unpaid orders,
 * gift coupons, print coupons, points and unread messages. The annotation's
 * NONPRIVATE_FIELDS_AND_ACCESSORS policy lets LoganSquare reach these private fields only through
 * their getters and setters, so each field keeps its accessor pair. All counts are plain ints, so
 * a key absent from the response leaves its count at 0.
 */
package cn.ixbetec.ui.mine.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 获取权益数统接口返回类
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContentCountResponse extends BaseResponse {
    /**
     * Default int values mean a count the server leaves out reads as 0, the same as a real zero.
     */
    private int cartCount;// 购物车数量
    private int couponCount;// 抵用券数量
    private int notPayOrderCount;// 未支付订单数量
    private int presentCount; //赠品券数量
    private int printCouponCount; // 印呗券数量
    private int totalIntegral; // 积分
    private int unReadMessageCount;//未读消息数量

    public int getCartCount() {
        return cartCount;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public int getNotPayOrderCount() {
        return notPayOrderCount;
    }

    public int getPresentCount() {
        return presentCount;
    }

    public int getPrintCouponCount() {
        return printCouponCount;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    /**
     * The JSON parser fills the private fields through these setters, so removing one leaves that
     * count unparsed.
     */
    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public void setNotPayOrderCount(int notPayOrderCount) {
        this.notPayOrderCount = notPayOrderCount;
    }

    public void setPresentCount(int presentCount) {
        this.presentCount = presentCount;
    }

    public void setPrintCouponCount(int printCouponCount) {
        this.printCouponCount = printCouponCount;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }
}
