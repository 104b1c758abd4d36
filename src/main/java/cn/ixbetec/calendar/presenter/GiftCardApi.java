/*
 * Declares the gift-card and coupon calls a presenter makes for its screens. Every method returns
 * nothing and reports through two RxJava Action1 callbacks: one typed to its response class, and
 * one that receives the Throwable. No method returns a Subscription, so a caller has no handle
 * here to cancel a call that has started.
 */
package cn.ixbetec.calendar.presenter;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.giftcard.response.ConversionGiftCardResponse;
import cn.ixbetec.ui.giftcard.response.DefaultAddressResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardDetailResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardListResponse;
import cn.ixbetec.ui.giftcard.response.WxPayResponse;
import cn.ixbetec.ui.order.responses.CouponListResponse;
import cn.ixbetec.ui.order.responses.PrintDispatchListResponse;
import rx.functions.Action1;

/**
 * Gift cards and coupons: list, detail, activate, convert, delete, buy, and the default address.
 */
public interface GiftCardApi {

    void loadDispatch(String dispatchIds, Action1<PrintDispatchListResponse> onSuccess, Action1<Throwable> onError);

    void loadCoupons(String printOrderId, Action1<CouponListResponse> onSuccess, Action1<Throwable> onError);

    void loadGiftCards(Action1<GiftCardListResponse> onSuccess, Action1<Throwable> onError);

    void loadGiftCardDetail(String cardId, Action1<GiftCardDetailResponse> onSuccess, Action1<Throwable> onError);

    void convertGiftCard(String key, Action1<ConversionGiftCardResponse> onSuccess, Action1<Throwable> onError);

    /**
     * The reply is a plain BaseResponse, so the caller gets only its status fields and no card
     * data.
     */
    void activateGiftCard(String activationKey, Action1<BaseResponse> onSuccess, Action1<Throwable> onError);

    void deleteGiftCard(String cardId, Action1<BaseResponse> onSuccess, Action1<Throwable> onError);

    void loadUsedGiftCards(Action1<GiftCardListResponse> onSuccess, Action1<Throwable> onError);

    void loadExpiredGiftCards(Action1<GiftCardListResponse> onSuccess, Action1<Throwable> onError);

    /**
     * Quantity, present and pay channel are plain ints, and the print orders come as one string.
     * The reply type is WxPayResponse.
     */
    void payGiftCard(String itemId, int num, int present, int payChannel, String printorders, Action1<WxPayResponse> onSuccess, Action1<Throwable> onError);

    void loadDefaultAddress(Action1<DefaultAddressResponse> onSuccess, Action1<Throwable> onError);
}

