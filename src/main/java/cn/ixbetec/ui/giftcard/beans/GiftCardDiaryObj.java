/*
 * Holds one usage record of a gift card: an order id, a pay time, a pay type code and a pay amount
 * kept as text. The JSON mapper fills it through the no-argument constructor and the setters.
 */
package cn.ixbetec.ui.giftcard.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 礼品卡使用日志
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GiftCardDiaryObj extends BaseModule {
    private String orderId;
    private long payTime;
    private int payType;
    private String payValue;

    public GiftCardDiaryObj() {
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPayTime() {
        // A 10-digit value is treated as seconds and multiplied by 1000 in the field itself, e.g.
        // 1500000000 becomes 1500000000000. The result has 13 digits, so later calls return it
        // unchanged.
        if (String.valueOf(payTime).length() == 10) {
            payTime *= 1000;
        }
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayValue() {
        return payValue;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayValue(String payValue) {
        this.payValue = payValue;
    }

    /**
     * With this constructor payType stays at 0.
     */
    public GiftCardDiaryObj(String orderId, String payValue, long payTime) {
        this.orderId = orderId;
        this.payValue = payValue;
        this.payTime = payTime;
    }

    public GiftCardDiaryObj(String orderId, String payValue, long payTime, int payType) {
        this.orderId = orderId;
        this.payValue = payValue;
        this.payTime = payTime;
        this.payType = payType;
    }
}
