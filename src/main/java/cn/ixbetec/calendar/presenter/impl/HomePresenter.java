package cn.ixbetec.calendar.presenter.impl;

import cn.ixbetec.mvp.BasePresenter2;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.HomeApi;
import cn.ixbetec.support.mvp.model.HomeModel;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.ui.home.response.HomeDataCombo;
import cn.ixbetec.ui.home.response.HomeDataObj;
import cn.ixbetec.ui.home.response.HomeDataResponse;

import h.e_2;
import h.l;
import h.n.b_2;

public class HomePresenter extends BasePresenter2<BaseView2, HomeModel>
        implements HomeApi {
    /**
     * Each presenter attaches its own new HomeModel.
     */
    public HomePresenter(BaseView2 view) {
        super.attach(view, new HomeModel());
    }

    @Override
    public void loadHomeCombo(int page, int pageSize, b_2<HomeDataCombo> onSuccess, b_2<Throwable> onError) {
        // The order of these three requests must match the parameter order of the HomeDataCombo
        // constructor.
        l subscription = e_2.a(
                this.model.getHomeData(),
                this.model.getRecommendUser(page, pageSize),
                this.model.checkAchievementStatus(),
                HomeDataCombo::new
        )
                .a(RxUtils.io())
                .a(onSuccess, onError);

        view.addSubscription(subscription);
    }

    @Override
    public void loadHomeData(b_2<HomeDataObj> onSuccess, b_2<Throwable> onError) {
        // Maps the response through getData, so onSuccess receives the HomeDataObj and not the
        // whole response.
        l subscription = this.model.getHomeData()
                .f(HomeDataResponse::getData)
                .a(RxUtils.io())
                .a(onSuccess, onError);
        view.addSubscription(subscription);
    }
}
