/*
 * Holds one like entry, made of a long date and the user behind it, and is mapped to JSON by
 * LikeUserItem$$JsonObjectMapper.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * With this policy LoganSquare reaches the private fields through their public getters and
 * setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LikeUserItem extends BaseModule {
    private long date;
    private UserObj userInfo;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
