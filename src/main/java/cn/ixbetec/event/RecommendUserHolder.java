/*
 * Event payload carrying one recommended-user object, set at construction and read through
 * getUser.
 */
package cn.ixbetec.event;

import cn.ixbetec.ui.home.beans.HomeRecommendUserObj;

public class RecommendUserHolder {

    HomeRecommendUserObj user;

    public RecommendUserHolder(HomeRecommendUserObj user) {
        this.user = user;
    }

    public HomeRecommendUserObj getUser() {
        return user;
    }
}
