/*
 * Response model that adds a limitType number and a nested UserObj to what BaseResponse carries.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The fields are private, so under this detection policy the mapper reaches them only through the
 * accessors below.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChangeUserResponse extends BaseResponse {

    private UserObj userInfo;
    /**
     * Left at 0 when the JSON has no limitType, and always written on output.
     */
    private int limitType;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }
}
