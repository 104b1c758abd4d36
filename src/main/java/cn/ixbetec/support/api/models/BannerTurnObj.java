/*
 * Holds the home page banner slides, navigation entries and a refresh time as one HomeModuleItem,
 * with plain getters and setters and no JSON annotation of its own.
 */
package cn.ixbetec.support.api.models;

import java.util.List;

public class BannerTurnObj extends HomeModuleItem {
    private List<HomeBannerItem> bannerItems;
    private List<HomeNavItem> homeNavItems;
    private long refreshTime;

    public List<HomeBannerItem> getBannerItems() {
        return bannerItems;
    }

    public List<HomeNavItem> getHomeNavItems() {
        return homeNavItems;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setBannerItems(List<HomeBannerItem> bannerItems) {
        this.bannerItems = bannerItems;
    }

    public void setHomeNavItems(List<HomeNavItem> homeNavItems) {
        this.homeNavItems = homeNavItems;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }
}
