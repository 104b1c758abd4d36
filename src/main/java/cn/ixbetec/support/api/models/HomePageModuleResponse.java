/*
 * Home page response extending BaseResponse, holding an achievement, banner, nav-button and
 * content-module lists. The fields are private; NONPRIVATE_FIELDS_AND_ACCESSORS lets LoganSquare
 * reach them through these getters and setters, and the mapper uses only those. A list is null
 * when the key was absent or not an array, and it can contain null entries.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomePageModuleResponse extends BaseResponse {

    private AchievementItem achievement;

    /**
     * Declared as List, though parsing stores an ArrayList.
     */
    private List<HomeBannerItem> bannerList;

    private List<HomeNavItem> buttonList;

    private List<HomeModuleItem> dataList;

    public AchievementItem getAchievement() {
        return achievement;
    }

    public List<HomeBannerItem> getBannerList() {
        return bannerList;
    }

    public List<HomeNavItem> getButtonList() {
        return buttonList;
    }

    public List<HomeModuleItem> getDataList() {
        return dataList;
    }

    public void setAchievement(AchievementItem achievement) {
        this.achievement = achievement;
    }

    public void setBannerList(List<HomeBannerItem> bannerList) {
        this.bannerList = bannerList;
    }

    public void setButtonList(List<HomeNavItem> buttonList) {
        this.buttonList = buttonList;
    }

    public void setDataList(List<HomeModuleItem> dataList) {
        this.dataList = dataList;
    }
}
