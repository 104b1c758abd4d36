/*
 * An activity-creation event pairing the created activity with the user who made it, for JSON
 * exchange and Java serialization.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.EventItem;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 描述:创建活动事件
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CreateActivityEvent implements Serializable {
    private static long serialVersionUID = 14L;

    /**
     * Package-private under the non-private detection policy, so the mapper in this package can
     * reach them. Both stay null until set.
     */
    EventItem eventInfo;
    UserObj userInfo;

    public EventItem getEventInfo() {
        return eventInfo;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setEventInfo(EventItem eventInfo) {
        this.eventInfo = eventInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
