/*
 * A JSON response that adds an int limit type and a nested UserObj to the BaseResponse fields. The
 * parser fills both through the public accessors because the fields are private.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChangeUserResponse extends BaseResponse {
    private int limitType;
    private UserObj userInfo;

    public int getLimitType() {
        return limitType;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
