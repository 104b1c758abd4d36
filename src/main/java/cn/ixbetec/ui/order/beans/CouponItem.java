/*
 * Describes one coupon and works out what it is worth against an order. getDiscountFloat computes
 * the amount: it first checks the threshold through canDiscount. It then takes a percentage off
 * when discount is positive, or the flat couponValue otherwise, capped at the order price.
 * getDiscountString and getPVCodeDiscountString format the rule and that amount for display; the
 * remaining members are plain accessors that the JSON mapper uses.
 */
package cn.ixbetec.ui.order.beans;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.Locale;

/**
 * A print coupon of the user's: its picture, expiry (seconds) and state.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CouponItem implements Serializable {
    private int id;
    private String imgUrl;
    private long expired;
    private int type;
    private int personType;
    private int couponType;
    private String couponCode;
    /**
     * Amount taken off an order of at least minPrice; a discount above 0 (e.g. 0.8 for 20% off)
     * takes its place.
     */
    private float couponValue;
    /**
     * Fraction of the price the buyer pays; 0 or below selects the flat couponValue instead.
     */
    private float discount;
    /**
     * The order price at which the coupon starts to apply. At 0 it applies to every non-negative
     * price, and the threshold prefix is dropped from getDiscountString.
     */
    private float minPrice;
    /**
     * Value of the on-site dispatch option a PV code brings, 0 when it brings none.
     */
    private int spotDispatch;

    public boolean canDiscount(float orderPrice) {
        return orderPrice >= minPrice;
    }

    /**
     * What the coupon takes off orderPrice: 0 below minPrice, never more than the price itself.
     */
    public float getDiscountFloat(float orderPrice) {
        // Below the threshold nothing is taken off; for example, minPrice 100 with orderPrice 99.9
        // gives 0.
        if (!canDiscount(orderPrice)) {
            return 0;
        }
        // A discount of 0.8 on a price of 50 takes off 50 × 0.2 = 10; with discount 0 and
        // couponValue 15, the flat 15 is used.
        float value = discount > 0 ? orderPrice * (1 - discount) : couponValue;
        // Caps the amount at the price, so a 15 coupon on a 9 order takes off 9 and the total
        // never goes below zero.
        return Math.min(value, orderPrice);
    }

    public String getDiscountString() {
        // A discount of 0.8 formats as 8.0折; a flat couponValue of 10 formats as 减10.00元.
        String value = discount > 0 ? String.format(Locale.CHINA, "%.1f折", discount * 10) : String.format(Locale.CHINA, "减%.2f元", couponValue);
        // With minPrice 100 the flat case becomes 满100.00元减10.00元; with minPrice 0 the value is
        // shown alone.
        return minPrice > 0 ? String.format(Locale.CHINA, "满%.2f元", minPrice) + value : value;
    }

    public String getPVCodeDiscountString(float orderPrice) {
        // Shows the computed saving as a negative amount, for example -¥10.00; below the threshold
        // it shows -¥0.00.
        return String.format(Locale.CHINA, "-¥%.2f", getDiscountFloat(orderPrice));
    }

    public boolean isSpotDispatch() {
        // Any non-zero value counts as true, negative values included.
        return spotDispatch != 0;
    }

    public int getSpotDispatch() {
        return spotDispatch;
    }

    public void setSpotDispatch(int spotDispatch) {
        this.spotDispatch = spotDispatch;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public float getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(float couponValue) {
        this.couponValue = couponValue;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getExpired() {
        return expired;
    }

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
