/*
 * Home screen presenter: loadHomeCombo fetches three model results together, while loadHomeData
 * fetches only the home data object. Both compose with RxUtils.io() and register their
 * Subscription with the view.
 */
package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.HomeApi;
import cn.ixbetec.support.mvp.model.HomeModel;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.home.response.HomeDataCombo;
import cn.ixbetec.ui.home.response.HomeDataObj;
import cn.ixbetec.ui.home.response.HomeDataResponse;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class HomePresenter extends BasePresenter2<BaseView2, HomeModel>
        implements HomeApi {
    public HomePresenter(BaseView2 view) {
        super.attach(view, new HomeModel());
    }

    @Override
    public void loadHomeCombo(int page, int pageSize, Action1<HomeDataCombo> onSuccess, Action1<Throwable> onError) {
        // zip waits for one item from each request and passes them, in this order, to the
        // HomeDataCombo constructor; if any request fails, onError receives that error and no
        // combo is built.
        Subscription subscription = Observable.zip(
                this.model.getHomeData(),
                this.model.getRecommendUser(page, pageSize),
                this.model.checkAchievementStatus(),
                HomeDataCombo::new
        )
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);

        view.addSubscription(subscription);
    }

    @Override
    public void loadHomeData(Action1<HomeDataObj> onSuccess, Action1<Throwable> onError) {
        Subscription subscription = this.model.getHomeData()
                .map(HomeDataResponse::getData)
                .compose(RxUtils.io())
                .subscribe(onSuccess, onError);
        view.addSubscription(subscription);
    }
}
