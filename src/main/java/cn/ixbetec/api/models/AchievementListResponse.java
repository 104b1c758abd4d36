/*
 * Response holding one AchievementItem, a list of them and four text fields, alongside the shared
 * BaseResponse fields; these fields and accessors are what the JSON mapper reads and writes.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 成就列表
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AchievementListResponse extends BaseResponse {

    AchievementItem achievement;
    String achievementInfo;
    String promotionInfo;
    String promotionNote;
    String summary;
    /**
     * Null when the JSON had no array here, and it can contain null entries that came from null
     * array elements.
     */
    List<AchievementItem> achievementList;

    public AchievementItem getAchievement() {
        return achievement;
    }

    public void setAchievement(AchievementItem achievement) {
        this.achievement = achievement;
    }

    public String getAchievementInfo() {
        return achievementInfo;
    }

    public void setAchievementInfo(String achievementInfo) {
        this.achievementInfo = achievementInfo;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this response.
     */
    public List<AchievementItem> getAchievementList() {
        return achievementList;
    }

    public void setAchievementList(List<AchievementItem> achievementList) {
        this.achievementList = achievementList;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public String getPromotionNote() {
        return promotionNote;
    }

    public void setPromotionNote(String promotionNote) {
        this.promotionNote = promotionNote;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


}
