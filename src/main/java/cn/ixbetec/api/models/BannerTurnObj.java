/*
 * Groups the navigation entries and banner items of a home module with a refresh time, through
 * plain accessors; unlike the annotated models, it has no @JsonObject annotation.
 */
package cn.ixbetec.api.models;

import java.util.List;

public class BannerTurnObj extends HomeModuleItem {
    private List<HomeNavItem> homeNavItems;//导航
    private List<HomeBannerItem> bannerItems;//广告条
    private long refreshTime;

    public List<HomeNavItem> getHomeNavItems() {
        return homeNavItems;
    }

    public void setHomeNavItems(List<HomeNavItem> homeNavItems) {
        this.homeNavItems = homeNavItems;
    }

    public List<HomeBannerItem> getBannerItems() {
        return bannerItems;
    }

    public void setBannerItems(List<HomeBannerItem> bannerItems) {
        this.bannerItems = bannerItems;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }
}
