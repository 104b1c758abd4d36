/*
 * A server response that carries one gift card in cardInfo, alongside the fields inherited from
 * BaseResponse. Its JSON mapper reads and writes the card under the key cardInfo.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.beans.GiftCardObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ConversionGiftCardResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    private GiftCardObj cardInfo;

    public GiftCardObj getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(GiftCardObj cardInfo) {
        this.cardInfo = cardInfo;
    }
}
