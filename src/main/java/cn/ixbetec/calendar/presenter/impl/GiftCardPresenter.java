/*
 * Gift card presenter: each of its eleven methods starts one GiftCardModel request, composes it
 * with RxUtils.io(), subscribes the caller's success and error callbacks, and hands the resulting
 * Subscription to view.addSubscription. The class declares no fields of its own and relies on the
 * view and model set by attach in the constructor. convertGiftCard is the only method that alters
 * the stream, turning an unsuccessful reply into an error before delivery.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.GiftCardApi;
import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.support.mvp.model.GiftCardModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.giftcard.response.ConversionGiftCardResponse;
import cn.ixbetec.ui.giftcard.response.DefaultAddressResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardDetailResponse;
import cn.ixbetec.ui.giftcard.response.GiftCardListResponse;
import cn.ixbetec.ui.giftcard.response.WxPayResponse;
import cn.ixbetec.ui.order.responses.CouponListResponse;
import cn.ixbetec.ui.order.responses.PrintDispatchListResponse;

import rx.Subscription;
import rx.functions.Action1;

/**
 * <p>
 * 礼品卡 Presenter
 * </p>
 */
public class GiftCardPresenter extends BasePresenter2<BaseView2, GiftCardModel>
        implements GiftCardApi {
    /**
     * attach pairs the view with a fresh GiftCardModel; the model and view fields used below are
     * inherited from BasePresenter2.
     */
    public GiftCardPresenter(BaseView2 view) {
        super.attach(view, new GiftCardModel());
    }

    @Override
    public void loadDispatch(String dispatchIds, Action1<PrintDispatchListResponse> onSuccess, Action1<Throwable> onError) {
        // dispatchIds is forwarded as one String, so any splitting or format rule is left to the
        // model.
        Subscription subscription = this.model.getDispatchList(dispatchIds)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadCoupons(String printOrderId, Action1<CouponListResponse> onSuccess, Action1<Throwable> onError) {
        Subscription subscription = this.model.couponsList(printOrderId)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadGiftCards(Action1<GiftCardListResponse> onSuccess, Action1<Throwable> onError) {
        // The full card list comes from getAllGiftCard, whereas the used and expired lists below
        // each use a different model call.
        Subscription subscription = this.model.getAllGiftCard()
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadGiftCardDetail(String cardId, Action1<GiftCardDetailResponse> onSuccess, Action1<Throwable> onError) {
        Subscription subscription = this.model.giftCardDetail(cardId)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void convertGiftCard(String key, Action1<ConversionGiftCardResponse> onSuccess, Action1<Throwable> onError) {
        Subscription subscription = this.model.conversionGiftCard(key)
                .map(response -> {
                    // A refusal reaches onError as an ApiResponseException carrying the answer.
                    if (!response.success()) {
                        // The exception takes its message from response.info and its code from
                        // getErrorCode(); setResponse attaches the whole reply so the onError
                        // handler can read it.
                        ApiResponseException e = new ApiResponseException(response.info, response.getErrorCode());
                        e.setResponse(response);
                        throw e;
                    }
                    // Successful replies pass through unchanged as the same
                    // ConversionGiftCardResponse.
                    return response;
                })
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void activateGiftCard(String activationKey, Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {
        // Activation goes through the model's givecard call with the key as given.
        Subscription subscription = this.model.givecard(activationKey)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void deleteGiftCard(String cardId, Action1<BaseResponse> onSuccess, Action1<Throwable> onError) {
        // Deletion is sent through the model's activationGiftCard call with the card id.
        Subscription subscription = this.model.activationGiftCard(cardId)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadUsedGiftCards(Action1<GiftCardListResponse> onSuccess, Action1<Throwable> onError) {
        // Used cards come from the model's getMineGiftCardList call.
        Subscription subscription = this.model.getMineGiftCardList()
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadExpiredGiftCards(Action1<GiftCardListResponse> onSuccess, Action1<Throwable> onError) {
        // Expired cards come from the model's buyCardRecord call, delivered as a
        // GiftCardListResponse.
        Subscription subscription = this.model.buyCardRecord()
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void payGiftCard(String itemId,
                            int num, int present, int payChannel,
                            String printorders,
                            Action1<WxPayResponse> onSuccess, Action1<Throwable> onError) {
        // All five arguments are forwarded unchanged and in order; the WxPayResponse goes to
        // onSuccess as received.
        Subscription subscription = this.model.buyGiftCardWxPay(itemId, num, present, payChannel, printorders)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadDefaultAddress(Action1<DefaultAddressResponse> onSuccess, Action1<Throwable> onError) {
        // The default address request takes no arguments; its DefaultAddressResponse reaches
        // onSuccess unchanged.
        Subscription subscription = this.model.getDefaultAddress()
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }
}
