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

import h.e_2;

/**
 * Every method forwards one call to apiServiceV2 and returns its result unchanged. Nothing here
 * validates arguments or caches results.
 */
public class GiftCardModel extends BaseModel implements PrintView {


    public GiftCardModel() {
    }



    public e_2<BaseResponse> activationGiftCard(String cardNumber) {
        return apiServiceV2.activationGiftCard(cardNumber);
    }

    public e_2<GiftCardListResponse> buyCardRecord() {
        return apiServiceV2.buyCardRecord();
    }

    /**
     * Same parameters, in the same order, as buyGiftCardWxPay; only the endpoint and response type
     * differ.
     */
    public e_2<AliPayResponse> buyGiftCardAliPay(String tfId, int num, int amount, int osType, String payToken) {
        return apiServiceV2.buyGiftCardAliPay(tfId, num, amount, osType, payToken);
    }

    public e_2<WxPayResponse> buyGiftCardWxPay(String tfId, int num, int amount, int osType, String payToken) {
        return apiServiceV2.buyGiftCardWxPay(tfId, num, amount, osType, payToken);
    }

    public e_2<ConversionGiftCardResponse> conversionGiftCard(String key) {
        return apiServiceV2.conversionGiftCard(key);
    }

    public e_2<CouponListResponse> couponsList(String status) {
        return apiServiceV2.couponsList(status);
    }

    public e_2<GiftCardListResponse> getAllGiftCard() {
        return apiServiceV2.getAllGiftCard();
    }

    public e_2<GiftCardDispatchDetailResponse> getCardDispatchDetail(String dispatchId) {
        return apiServiceV2.getCardDispatchDetail(dispatchId);
    }

    public e_2<DefaultAddressResponse> getDefaultAddress() {
        return apiServiceV2.getDefaultAddress();
    }

    /**
     * Forwards to getCardDispatchList; the service method has a different name.
     */
    public e_2<PrintDispatchListResponse> getDispatchList(String cardId) {
        return apiServiceV2.getCardDispatchList(cardId);
    }

    public e_2<GiftCardListResponse> getMineGiftCardList() {
        return apiServiceV2.getMineGiftCardList();
    }

    public e_2<GiftCardDetailResponse> giftCardDetail(String tfId) {
        return apiServiceV2.giftCardDetail(tfId);
    }

    /**
     * params is passed through as one string without parsing, to giveCard.
     */
    public e_2<BaseResponse> givecard(String params) {
        return apiServiceV2.giveCard(params);
    }
}
