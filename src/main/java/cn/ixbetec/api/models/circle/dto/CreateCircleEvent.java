/*
 * Holds a circle feed entry for a newly created circle: the circle, the user and a date whose
 * getter scales it by 1000.
 */
package cn.ixbetec.api.models.circle.dto;

import cn.ixbetec.api.models.UserObj;
import cn.ixbetec.api.models.circle.CircleObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 【圈动态】创建圈子
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateCircleEvent implements Serializable {
    private static long serialVersionUID = 15L;
    /**
     * Stored exactly as parsed. Only getDate scales it, so a stored 1650000000 reads as
     * 1650000000000.
     */
    long date;
    /**
     * 用户信息
     */
    UserObj userInfo;
    /**
     * 创建圈子信息
     */
    CircleObj circleInfo;

    public CircleObj getCircleInfo() {
        return circleInfo;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    /**
     * Overflow is possible when the stored value exceeds Long.MAX_VALUE / 1000, because the
     * multiplication wraps.
     */
    public long getDate() {
        return date * 1000L;
    }

    /**
     * No conversion is done here, so feeding a getDate result back in inflates it by another
     * factor of 1000.
     */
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
