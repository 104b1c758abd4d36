/*
 * Holds one gift card as the card list shows it: face value, balance, price, status code, number,
 * several timestamps and a selection flag. Its four time getters normalise the stored value as
 * they read it, turning a 10-digit seconds value into milliseconds. The setters store whatever
 * they are given.
 */
package cn.ixbetec.ui.giftcard.beans;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GiftCardObj extends BaseModule {
    private int cardValue;
    private double cardBalance;
    private double cardPrice;
    /**
     * MineGiftCardAdapter gives status codes 0 to 6 each their own label and style.
     */
    private int cardStatus;
    private long overTime;
    private String cardName;
    private String cardNo;
    private long cardBuyTime;
    private String orderId;
    private String cardId;
    private long activeTime;
    private String activeCode;
    private int cardNum;
    private String cardImageUrl;
    private long cardDeadTime;
    private int cardType;
    private boolean select;

    public String getActiveCode() {
        return activeCode;
    }

    public long getActiveTime() {
        // A 10-digit value counts as seconds and is multiplied by 1000 in place, e.g. 1600000000
        // becomes 1600000000000. The 13-digit result is left alone on later reads, and zero or a
        // value of any other length is returned as stored.
        if (String.valueOf(activeTime).length() == 10) {
            activeTime *= 1000;
        }
        return activeTime;
    }

    public double getCardBalance() {
        return cardBalance;
    }

    public long getCardBuyTime() {
        // Same seconds-to-milliseconds rule as getActiveTime.
        if (String.valueOf(cardBuyTime).length() == 10) {
            cardBuyTime *= 1000;
        }
        return cardBuyTime;
    }

    public long getCardDeadTime() {
        // Same seconds-to-milliseconds rule as getActiveTime.
        if (String.valueOf(cardDeadTime).length() == 10) {
            cardDeadTime *= 1000;
        }
        return cardDeadTime;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCardNum() {
        return cardNum;
    }

    public double getCardPrice() {
        return cardPrice;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getCardType() {
        return cardType;
    }

    public int getCardValue() {
        return cardValue;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getOverTime() {
        // Same seconds-to-milliseconds rule as getActiveTime. MineGiftCardAdapter formats this
        // value as the expiry date for any card whose status is not 0.
        if (String.valueOf(overTime).length() == 10) {
            overTime *= 1000;
        }
        return overTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public void setCardBalance(double cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setCardBuyTime(long cardBuyTime) {
        this.cardBuyTime = cardBuyTime;
    }

    public void setCardDeadTime(long cardDeadTime) {
        this.cardDeadTime = cardDeadTime;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardImageUrl(String cardImageUrl) {
        this.cardImageUrl = cardImageUrl;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardPrice(double cardPrice) {
        this.cardPrice = cardPrice;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardValue(int cardValue) {
        this.cardValue = cardValue;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOverTime(long overTime) {
        // Setting the value again replaces any earlier scaling, so a new 10-digit seconds value is
        // converted again on the next read.
        this.overTime = overTime;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
