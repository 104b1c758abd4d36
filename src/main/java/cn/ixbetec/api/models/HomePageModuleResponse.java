/*
 * Response model for the home page: banner, navigation button and module lists plus one
 * achievement item, on top of what BaseResponse carries. Any of the four can be null after
 * parsing. That happens when the JSON omits them, or when a list field is given as something other
 * than an array.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomePageModuleResponse extends BaseResponse {

    /**
     * Private, so under NONPRIVATE_FIELDS_AND_ACCESSORS the mapper binds these fields only through
     * the getters and setters below.
     */
    private List<HomeBannerItem> bannerList;
    private List<HomeNavItem> buttonList;
    private List<HomeModuleItem> dataList;
    private AchievementItem achievement;

    public AchievementItem getAchievement() {
        return achievement;
    }

    public void setAchievement(AchievementItem achievement) {
        this.achievement = achievement;
    }

    public List<HomeBannerItem> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HomeBannerItem> bannerList) {
        this.bannerList = bannerList;
    }

    public List<HomeNavItem> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<HomeNavItem> buttonList) {
        this.buttonList = buttonList;
    }

    public List<HomeModuleItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<HomeModuleItem> dataList) {
        this.dataList = dataList;
    }
}
