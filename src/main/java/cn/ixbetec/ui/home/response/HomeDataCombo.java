/*
 * Bundles three separately fetched responses so home screen data can be read from one object. The
 * list getters reach through homeDataResponse's data and return a new empty list when data is
 * null, so homeDataResponse must be non-null for any of them. success() requires all three
 * responses to report success.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.AchievementStatusResponse;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.ui.home.beans.HomeMakeBookDataObj;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并接口数据（related：HomeDataResponse, HomeRecommendUsersResponse, AchievementStatusResponse）
 */
public class HomeDataCombo {
    private HomeDataResponse homeDataResponse;
    private HomeRecommendUsersResponse recommendUsersResponse;
    private AchievementStatusResponse achievementStatusResponse;

    /**
     * Keeps the given references as they are; none is checked for null here.
     */
    public HomeDataCombo(HomeDataResponse homeDataResponse, HomeRecommendUsersResponse recommendUsersResponse, AchievementStatusResponse achievementStatusResponse) {
        this.homeDataResponse = homeDataResponse;
        this.recommendUsersResponse = recommendUsersResponse;
        this.achievementStatusResponse = achievementStatusResponse;
    }

    /**
     * 获取推荐用户列表
     */
    public HomeRecommendUsersResponse getRecommendUsersResponse() {
        return recommendUsersResponse;
    }

    /**
     * 获取banner列表
     */
    public List<HomeBannerItem> getBannerList() {
        // The empty list covers only a missing data object; a data object whose bannerList was
        // absent or not an array still returns null, and the same holds for the book and make-book
        // getters.
        return homeDataResponse.getData() != null ? homeDataResponse.getData().getBannerList() : new ArrayList<>();
    }

    /**
     * 获取书列表
     */
    public List<BookObj> getBookObj() {
        return homeDataResponse.getData() != null ? homeDataResponse.getData().getBookList() : new ArrayList<>();
    }

    /**
     * 获取成就数据
     */
    public AchievementStatusResponse getAchievementStatusResponse() {
        return achievementStatusResponse;
    }

    /**
     * 获取homedata实体
     */
    public HomeDataResponse getHomeDataResponse() {
        return homeDataResponse;
    }

    public List<HomeMakeBookDataObj> getMakeBookList() {
        return homeDataResponse.getData() != null ? homeDataResponse.getData().getMakeBookList() : new ArrayList<>();
    }

    public boolean success() {
        // && stops at the first failure, so a failed homeDataResponse means the other two are
        // never consulted; each later response must be non-null once the ones before it succeed.
        return homeDataResponse.success() && recommendUsersResponse.success() && achievementStatusResponse.success();
    }
}
