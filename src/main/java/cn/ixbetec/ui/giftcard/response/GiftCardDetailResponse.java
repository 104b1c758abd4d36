/*
 * A server response that wraps one GiftCardDetailObj in cardDetail beside the inherited
 * BaseResponse fields. A null cardDetail is left out when written.
 */
package cn.ixbetec.ui.giftcard.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GiftCardDetailResponse extends BaseResponse {

    private GiftCardDetailObj cardDetail;

    public GiftCardDetailObj getCardDetail() {
        return cardDetail;
    }

    public void setCardDetail(GiftCardDetailObj cardDetail) {
        this.cardDetail = cardDetail;
    }
}
