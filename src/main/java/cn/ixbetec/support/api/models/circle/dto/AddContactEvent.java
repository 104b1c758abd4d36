/*
 * An event recording contacts being added: who added them, their names as one string and a date
 * stored in seconds.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 描述:添加通讯录信息
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AddContactEvent implements Serializable {
    private static long serialVersionUID = 13L;

    /**
     * Package-private so the mapper can read the raw seconds without going through getDate.
     */
    long date;
    UserObj userInfo;
    String userNames;

    /**
     * Works on the static field, so a change made through the setter applies to the whole class,
     * not to one instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static void setSerialVersionUID(long serialVersionUID) {
        AddContactEvent.serialVersionUID = serialVersionUID;
    }

    /**
     * For example, a stored 90 returns 90000. Any stored value above Long.MAX_VALUE / 1000 wraps
     * around.
     */
    public long getDate() {
        return date * 1000;
    }


    public UserObj getUserInfo() {
        return userInfo;
    }

    public String getUserNames() {
        return userNames;
    }

    /**
     * Takes seconds, the same unit the mapper reads from JSON.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }
}
