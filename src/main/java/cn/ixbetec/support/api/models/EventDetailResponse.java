/*
 * Response model whose only own field, eventInfo, holds one EventItem next to whatever
 * BaseResponse carries, and stays null when the key is absent.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class EventDetailResponse extends BaseResponse {
    private EventItem eventInfo;

    public EventItem getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(EventItem eventInfo) {
        this.eventInfo = eventInfo;
    }
}
