/*
 * Holds a join time and the joining user; its JSON mapper fills it through the setters, and it is
 * also Java-serializable.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class NewMemberEvent implements Serializable {

    private static long serialVersionUID = 198l ;

    long joinTime;

    UserObj userInfo;

    public long getJoinTime() {
        // Scales the stored value by 1000, so a parsed 1600 is returned as 1600000; the field
        // itself keeps the parsed value.
        return joinTime * 1000;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
