/*
 * A mutable bean of order data that LoganSquare fills and reads through
 * MyOrderConfirmListResponse$$JsonObjectMapper. Under the NONPRIVATE_FIELDS_AND_ACCESSORS policy,
 * the private fields are reached through their getters and setters, which store and return values
 * without checks. Only hasPromotion derives anything, and it does so from the promotion field.
 */
package cn.ixbetec.ui.order.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.MyOrderBookItem;
import cn.ixbetec.ui.order.beans.PrintFullSiteCouponObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * An order as confirmed or stored: books, receiver, prices, coupon, points and delivery.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyOrderConfirmListResponse extends BaseResponse {

    /**
     * Null until it is parsed from a text value; while null, the mapper leaves the key out of
     * output.
     */
    private String orderId;
    /**
     * Set through lenient int conversion, so an absent member leaves 0 and a JSON null also gives
     * 0.
     */
    private int orderStatus;
    /**
     * orderPrice and totalPrice are floats narrowed from the parsed double, so each holds about
     * seven significant digits.
     */
    private float orderPrice;
    private float totalPrice;
    private String summary;
    /**
     * The only long field; it is parsed with getValueAsLong, so a value such as 3000000000 that
     * overflows an int is kept.
     */
    private long orderTime;
    private int from;
    private int personType;
    /**
     * Null unless the JSON held a bookList array; its elements are whatever the MyOrderBookItem
     * mapper returned, null included.
     */
    private List<MyOrderBookItem> bookList;
    /**
     * Holds a PrintParamResponse parsed from one nested value; LessResponse keeps a list of the
     * same type.
     */
    private PrintParamResponse dispatchObject;
    /**
     * Left at 0 when the member is absent, so 0 also covers a missing value.
     */
    private int addressId;
    private String address;
    private String contacts;
    private String contactsPhone;
    /**
     * points, exchangeRate and pointsExchanged are stored independently; nothing in this class
     * checks them against each other.
     */
    private int points;
    private int exchangeRate;
    private int pointsExchanged;
    /**
     * Read by hasPromotion, where only the value 1 counts.
     */
    private int promotion;
    private float promotionFee;
    /**
     * Narrowed from a double like the other float amounts; the descriptive text is kept separately
     * in couponDesc.
     */
    private float coupon;
    private String couponDesc;
    private String expressOrder;
    /**
     * Always written on output, so an absent expressPrice becomes 0.0 after a round trip.
     */
    private float expressPrice;
    private String lastExpress;
    /**
     * A nested object built by its own mapper; it stays null when the JSON has no such member, and
     * is then left out on output.
     */
    private PrintFullSiteCouponObj fullSiteCoupon;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public float getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(float orderPrice) {
        this.orderPrice = orderPrice;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public List<MyOrderBookItem> getBookList() {
        return bookList;
    }

    public void setBookList(List<MyOrderBookItem> bookList) {
        this.bookList = bookList;
    }

    public PrintParamResponse getDispatchObject() {
        return dispatchObject;
    }

    public void setDispatchObject(PrintParamResponse dispatchObject) {
        this.dispatchObject = dispatchObject;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public int getPointsExchanged() {
        return pointsExchanged;
    }

    public void setPointsExchanged(int pointsExchanged) {
        this.pointsExchanged = pointsExchanged;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public float getPromotionFee() {
        return promotionFee;
    }

    public void setPromotionFee(float promotionFee) {
        this.promotionFee = promotionFee;
    }

    public float getCoupon() {
        return coupon;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getExpressOrder() {
        return expressOrder;
    }

    public void setExpressOrder(String expressOrder) {
        this.expressOrder = expressOrder;
    }

    public float getExpressPrice() {
        return expressPrice;
    }

    public void setExpressPrice(float expressPrice) {
        this.expressPrice = expressPrice;
    }

    public String getLastExpress() {
        return lastExpress;
    }

    public void setLastExpress(String lastExpress) {
        this.lastExpress = lastExpress;
    }

    public PrintFullSiteCouponObj getFullSiteCoupon() {
        return fullSiteCoupon;
    }

    public void setFullSiteCoupon(PrintFullSiteCouponObj fullSiteCoupon) {
        this.fullSiteCoupon = fullSiteCoupon;
    }

    /**
     * Compares with 1 exactly: a promotion of 1 returns true, while 0, 2 or -1 return false.
     */
    public boolean hasPromotion() {
        return promotion == 1;
    }
}
