package cn.ixbetec.support.mvp.model;

import cn.ixbetec.mvp.BaseModel;
import cn.ixbetec.calendar.presenter.ProfileView;
import cn.ixbetec.support.api.models.AchievementStatusResponse;
import cn.ixbetec.ui.home.response.HomeDataResponse;
import cn.ixbetec.ui.home.response.HomeEventsResponse;
import cn.ixbetec.ui.home.response.HomeRecommendUsersResponse;

import h.e_2;

/**
 * Each method forwards to apiServiceV2 with no checks or changes.
 */
public class HomeModel extends BaseModel implements ProfileView {


    public e_2<AchievementStatusResponse> checkAchievementStatus() {
        return apiServiceV2.checkAchievementStatus();
    }

    /**
     * Maps to getHomeEvents.
     */
    public e_2<HomeEventsResponse> getEvents() {
        return apiServiceV2.getHomeEvents();
    }

    public e_2<HomeDataResponse> getHomeData() {
        return apiServiceV2.getHomeData();
    }

    /**
     * page and count are not bounds-checked here.
     */
    public e_2<HomeRecommendUsersResponse> getRecommendUser(int page, int count) {
        return apiServiceV2.getRecommendUsers(page, count);
    }
}
