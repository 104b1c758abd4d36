/*
 * Holds a circle feed entry for a created activity, pairing the activity's EventItem with the
 * creating user. It has no timestamp.
 */
package cn.ixbetec.api.models.circle.dto;

import cn.ixbetec.api.models.EventItem;
import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 【圈动态】创建活动
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateActivityEvent implements Serializable {
    private static long serialVersionUID = 14L;
    /**
     * 活动信息
     */
    EventItem eventInfo;
    /**
     * 创建资料作者信息
     */
    UserObj userInfo;

    /**
     * These are plain accessors with no scaling or defaulting. A value that was never set, or that
     * was missing from the JSON, stays null.
     */
    public EventItem getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventItem eventInfo) {
        this.eventInfo = eventInfo;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
