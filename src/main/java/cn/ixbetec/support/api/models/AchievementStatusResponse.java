/*
 * Response body holding a single AchievementItem, added to the fields inherited from BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AchievementStatusResponse extends BaseResponse {
    /**
     * The field is private, so the mapper reads and writes it through the getter and setter below.
     */
    private AchievementItem achievementItem;

    public AchievementItem getAchievementItem() {
        return achievementItem;
    }

    public void setAchievementItem(AchievementItem achievementItem) {
        this.achievementItem = achievementItem;
    }
}
