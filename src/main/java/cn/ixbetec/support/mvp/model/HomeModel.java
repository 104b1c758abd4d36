/*
 * Fetches home-screen data: achievement status, events, the main feed and recommended users. Each
 * method is a single call on the inherited apiServiceV2 that returns its Observable unchanged.
 */
package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.ProfileView;
import cn.ixbetec.support.api.models.AchievementStatusResponse;
import cn.ixbetec.ui.home.response.HomeDataResponse;
import cn.ixbetec.ui.home.response.HomeEventsResponse;
import cn.ixbetec.ui.home.response.HomeRecommendUsersResponse;

import rx.Observable;

public class HomeModel extends BaseModel implements ProfileView {


    public Observable<AchievementStatusResponse> checkAchievementStatus() {
        return apiServiceV2.getAchievementStatus();
    }

    public Observable<HomeEventsResponse> getEvents() {
        return apiServiceV2.getHomeEvents();
    }

    public Observable<HomeDataResponse> getHomeData() {
        return apiServiceV2.getHomeData();
    }

    /**
     * page and count are passed through as ints, with no bounds check here.
     */
    public Observable<HomeRecommendUsersResponse> getRecommendUser(int page, int count) {
        return apiServiceV2.getHomeRecommendUsers(page, count);
    }
}
