package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.GiftCardApi;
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

import h.l;
import h.n.b_2;

/**
 * <p>
 * 礼品卡 Presenter
 * </p>
 */
public class GiftCardPresenter extends BasePresenter2<BaseView2, GiftCardModel>
        implements GiftCardApi {
    /**
     * Each presenter attaches its own new GiftCardModel.
     */
    public GiftCardPresenter(BaseView2 view) {
        super.attach(view, new GiftCardModel());
    }

    /**
     * Every request in this presenter follows the same pattern: it builds the model call, applies
     * RxUtils.io(), binds the callbacks, and hands the result to the view with addSubscription.
     */
    @Override
    public void loadDispatch(String dispatchIds, b_2<PrintDispatchListResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.getDispatchList(dispatchIds)
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadCoupons(String printOrderId, b_2<CouponListResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.couponsList(printOrderId)
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadGiftCards(b_2<GiftCardListResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.getAllGiftCard()
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadGiftCardDetail(String cardId, b_2<GiftCardDetailResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.giftCardDetail(cardId)
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void convertGiftCard(String key, b_2<ConversionGiftCardResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.conversionGiftCard(key)
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    /**
     * The activation key is passed to model.givecard.
     */
    @Override
    public void activateGiftCard(String activationKey, b_2<BaseResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.givecard(activationKey)
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    /**
     * The card id is passed to model.activationGiftCard.
     */
    @Override
    public void deleteGiftCard(String cardId, b_2<BaseResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.activationGiftCard(cardId)
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    /**
     * Uses model.getMineGiftCardList.
     */
    @Override
    public void loadUsedGiftCards(b_2<GiftCardListResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.getMineGiftCardList()
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    /**
     * Uses model.buyCardRecord.
     */
    @Override
    public void loadExpiredGiftCards(b_2<GiftCardListResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.buyCardRecord()
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    /**
     * The arguments go to buyGiftCardWxPay in the order itemId, num, present, payChannel,
     * printorders. Keep the same order if either signature changes.
     */
    @Override
    public void payGiftCard(String itemId,
                            int num, int present, int payChannel,
                            String printorders,
                            b_2<WxPayResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.buyGiftCardWxPay(itemId, num, present, payChannel, printorders)
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }

    @Override
    public void loadDefaultAddress(b_2<DefaultAddressResponse> onSuccess, b_2<Throwable> onError) {
        l subscription = this.model.getDefaultAddress()
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }
}
