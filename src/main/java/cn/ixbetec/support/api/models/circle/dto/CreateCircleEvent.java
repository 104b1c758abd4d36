/*
 * An event recording the creation of a circle: the circle, the user who created it and a date
 * stored in seconds.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.circle.CircleObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 描述:创建圈子
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateCircleEvent implements Serializable {
    private static long serialVersionUID = 15L;

    CircleObj circleInfo;
    /**
     * Package-private so the mapper can write the raw seconds directly.
     */
    long date;
    UserObj userInfo;

    public CircleObj getCircleInfo() {
        return circleInfo;
    }

    /**
     * For example, a stored 1700 returns 1700000. The result is in milliseconds, so it must not be
     * passed back to setDate.
     */
    public long getDate() {
        return date * 1000;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    /**
     * Takes seconds, the same unit the mapper reads from and writes to JSON.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
