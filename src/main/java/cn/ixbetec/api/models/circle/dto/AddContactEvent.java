/*
 * Holds a circle feed entry for an added contact: the added user, a single string of user names,
 * and a date scaled by 1000 on read.
 */
package cn.ixbetec.api.models.circle.dto;

import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 【圈动态】添加好友
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AddContactEvent implements Serializable {
    private static long serialVersionUID = 13L;
    /**
     * 被添加好友信息
     */
    UserObj userInfo;
    /**
     * 用户名列表
     */
    String userNames;
    /**
     * The field is package-private so that the mapper in this package can read it directly.
     */
    long date;

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static void setSerialVersionUID(long serialVersionUID) {
        AddContactEvent.serialVersionUID = serialVersionUID;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * This multiplies by 1000 on every call. A stored 1600000000 returns 1600000000000, and values
     * above Long.MAX_VALUE / 1000 wrap around to wrong numbers.
     */
    public long getDate() {
        return date * 1000L;
    }

    /**
     * The value is kept unscaled, which is the same form that parse supplies and serialize writes.
     */
    public void setDate(long date) {
        this.date = date;
    }
}
