/*
 * Bean for PrintFullSiteCouponObj holding three int codes, a float amount, two description strings
 * and three disable texts, which its LoganSquare mapper fills and reads through the accessors.
 * getDisableDesc lets a caller pick one of the three disable texts with a DisableDescType value
 * instead of naming a getter.
 */
package cn.ixbetec.ui.order.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The promotion coupon that applies to a whole order (全场促销券). coupon is its id, 0 meaning the
 * order has none; couponValue is the amount it takes off. Choosing a print coupon, a coupon code
 * or a PV code suspends it, and the matching disable text says so.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintFullSiteCouponObj extends BaseModule {

    /**
     * Each constant selects one disable text in getDisableDesc; a constant added without its own
     * case falls to the default branch and gets pvCodeDisableDesc.
     */
    public enum DisableDescType {
        Coupons, CouponCode, PVCode
    }

    private int coupon;
    private float couponValue;
    private String couponDesc;
    private String discountDesc;
    private int personType;
    private int couponType;
    /**
     * Each of the three disable texts is null when its key is absent from the JSON, and
     * getDisableDesc returns that null as it is.
     */
    private String couponsDisableDesc;
    private String couponCodeDisableDesc;
    private String pvCodeDisableDesc;

    /**
     * type must not be null, because a switch on a null enum throws NullPointerException.
     */
    public String getDisableDesc(DisableDescType type) {
        switch (type) {
            case Coupons:
                return couponsDisableDesc;
            case CouponCode:
                return couponCodeDisableDesc;
            // Covers PVCode and any constant without an explicit case.
            default:
                return pvCodeDisableDesc;
        }
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public float getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(float couponValue) {
        this.couponValue = couponValue;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponsDisableDesc() {
        return couponsDisableDesc;
    }

    public void setCouponsDisableDesc(String couponsDisableDesc) {
        this.couponsDisableDesc = couponsDisableDesc;
    }

    public String getCouponCodeDisableDesc() {
        return couponCodeDisableDesc;
    }

    public void setCouponCodeDisableDesc(String couponCodeDisableDesc) {
        this.couponCodeDisableDesc = couponCodeDisableDesc;
    }

    public String getPvCodeDisableDesc() {
        return pvCodeDisableDesc;
    }

    public void setPvCodeDisableDesc(String pvCodeDisableDesc) {
        this.pvCodeDisableDesc = pvCodeDisableDesc;
    }
}
