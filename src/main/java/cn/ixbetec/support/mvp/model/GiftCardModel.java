/*
 * Covers gift cards and related lookups: activating, buying, converting and giving cards, listing
 * records and coupons, and reading dispatch and default-address data. Each method passes its
 * arguments unchanged to one call on the apiServiceV2 inherited from BaseModel and returns that
 * Observable. The model holds no state of its own, so its calls do not depend on one another's
 * order.
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.PrintView;
import cn.ixbetec.support.api.models.AliPayResponse;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.response.ConversionGiftCardResponse;
import cn.ixbetec.ui.giftcard.response.DefaultAddressResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardDetailResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardDispatchDetailResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardListResponse;
import cn.ixbetec.ui.giftcard.response.WxPayResponse;
import cn.ixbetec.ui.order.responses.CouponListResponse;
import cn.ixbetec.ui.order.responses.PrintDispatchListResponse;

import rx.Observable;

public class GiftCardModel extends BaseModel implements PrintView {


    public GiftCardModel() {
    }



    public Observable<BaseResponse> activationGiftCard(String cardNumber) {
        return apiServiceV2.activateGiftCard(cardNumber);
    }

    public Observable<GiftCardListResponse> buyCardRecord() {
        return apiServiceV2.getBuyCardRecords();
    }

    /**
     * The Alipay and WeChat purchase methods take the same five arguments in the same order; only
     * the endpoint and the response type differ. No checks are made here on num or amount.
     */
    public Observable<AliPayResponse> buyGiftCardAliPay(String tfId, int num, int amount, int osType, String payToken) {
        return apiServiceV2.payGiftCardByAlipay(tfId, num, amount, osType, payToken);
    }

    public Observable<WxPayResponse> buyGiftCardWxPay(String tfId, int num, int amount, int osType, String payToken) {
        return apiServiceV2.prepayGiftCardByWeChat(tfId, num, amount, osType, payToken);
    }

    public Observable<ConversionGiftCardResponse> conversionGiftCard(String key) {
        return apiServiceV2.convertGiftCard(key);
    }

    public Observable<CouponListResponse> couponsList(String status) {
        return apiServiceV2.getCouponList(status);
    }

    public Observable<GiftCardListResponse> getAllGiftCard() {
        return apiServiceV2.getAllGiftCards();
    }

    public Observable<GiftCardDispatchDetailResponse> getCardDispatchDetail(String dispatchId) {
        return apiServiceV2.getCardDispatchDetail(dispatchId);
    }

    public Observable<DefaultAddressResponse> getDefaultAddress() {
        return apiServiceV2.getDefaultAddress();
    }

    /**
     * The cardId goes to the default-dispatch-list endpoint.
     */
    public Observable<PrintDispatchListResponse> getDispatchList(String cardId) {
        return apiServiceV2.getDefaultDispatchList(cardId);
    }

    public Observable<GiftCardListResponse> getMineGiftCardList() {
        return apiServiceV2.getMineGiftCards();
    }

    public Observable<GiftCardDetailResponse> giftCardDetail(String tfId) {
        return apiServiceV2.getGiftCardDetail(tfId);
    }

    /**
     * params is sent as one prebuilt string; this method does not assemble or check it.
     */
    public Observable<BaseResponse> givecard(String params) {
        return apiServiceV2.giveGiftCard(params);
    }
}
