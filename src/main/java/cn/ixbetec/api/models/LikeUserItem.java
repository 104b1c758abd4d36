/*
 * Entry for one user who liked something. It holds that user object and a long date value, with
 * the accessors its mapper uses in both directions.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * @文件描述:点赞用户条目实体
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class LikeUserItem extends BaseModule {

    private UserObj userInfo;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    private long date;
}
