/*
 * A response model that adds one activity-book object to BaseResponse's common fields. The
 * NONPRIVATE_FIELDS_AND_ACCESSORS policy lets LoganSquare reach the private field through its
 * getter and setter.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.crowdfunding.beans.ActivitiesBookObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 说明: 开书联袂
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CrowdfundingForkResponse extends BaseResponse {

    private ActivitiesBookObj activityBookInfo;

    public ActivitiesBookObj getActivityBookInfo() {
        return activityBookInfo;
    }

    public void setActivityBookInfo(ActivitiesBookObj activityBookInfo) {
        this.activityBookInfo = activityBookInfo;
    }
}
