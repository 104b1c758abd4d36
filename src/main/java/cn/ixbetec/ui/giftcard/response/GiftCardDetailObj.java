/*
 * A gift card's details: the card itself in cardInfo and a list of GiftCardDiaryObj in diaryCount,
 * on top of the BaseResponse fields. Its mapper reads and writes both under those JSON keys.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardDiaryObj;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GiftCardDetailObj extends BaseResponse {
    private GiftCardObj cardInfo;
    /**
     * Null when the JSON value was not an array. It can hold null entries when the array had JSON
     * null elements.
     */
    private List<GiftCardDiaryObj> diaryCount;

    public GiftCardObj getCardInfo() {
        return cardInfo;
    }

    public List<GiftCardDiaryObj> getDiaryCount() {
        return diaryCount;
    }

    public void setCardInfo(GiftCardObj cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setDiaryCount(List<GiftCardDiaryObj> diaryCount) {
        this.diaryCount = diaryCount;
    }
}
