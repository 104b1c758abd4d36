/*
 * Achievement list payload: the current achievement, a list of achievements and several text
 * fields, added to the fields of BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 成就列表
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AchievementListResponse extends BaseResponse {
    /**
     * The fields are package-private, and the accessor policy makes the mapper use the getters and
     * setters.
     */
    AchievementItem achievement;
    String achievementInfo;
    List<AchievementItem> achievementList;
    String promotionInfo;
    String promotionNote;
    String summary;

    public AchievementItem getAchievement() {
        return achievement;
    }

    public String getAchievementInfo() {
        return achievementInfo;
    }

    /**
     * Returns the stored list itself, so changes made by callers show up in this response; after
     * parsing it may be null or hold null entries.
     */
    public List<AchievementItem> getAchievementList() {
        return achievementList;
    }

    public String getPromotionInfo() {
        return promotionInfo;
    }

    public String getPromotionNote() {
        return promotionNote;
    }

    public String getSummary() {
        return summary;
    }

    public void setAchievement(AchievementItem achievement) {
        this.achievement = achievement;
    }

    public void setAchievementInfo(String achievementInfo) {
        this.achievementInfo = achievementInfo;
    }

    public void setAchievementList(List<AchievementItem> achievementList) {
        this.achievementList = achievementList;
    }

    public void setPromotionInfo(String promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public void setPromotionNote(String promotionNote) {
        this.promotionNote = promotionNote;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
