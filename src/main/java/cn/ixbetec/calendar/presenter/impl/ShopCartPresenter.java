/*
 * Presenter that asks the shop cart model for the print cart count and passes the result to
 * callbacks supplied by the caller.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.net.error.ApiResponseException;
import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.PrintCartApi;
import cn.ixbetec.support.mvp.model.ShopCartModel;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.order.responses.PrintCartCountResponse;

import rx.functions.Action1;

public class ShopCartPresenter extends BasePresenter2<BaseView2, ShopCartModel> implements PrintCartApi {

    public ShopCartPresenter(BaseView2 view) {
        attach(view, new ShopCartModel());
    }


    @Override
    public void queryPrintCartCount(Action1<PrintCartCountResponse> onSuccess, Action1<Throwable> onError) {
        // The subscription is registered with the view, and a successful count goes straight to
        // onSuccess.
        view.addSubscription(model.count()
                .compose(SchedulerTransformers.io())
                .subscribe(onSuccess, throwable -> {
                    // API response errors also show their message as a toast; every error, API or
                    // not, is then passed to onError.
                    if (throwable instanceof ApiResponseException) {
                        ToastUtil.showToast(throwable.getMessage());
                    }
                    onError.call(throwable);
                }));
    }
}
