package cn.ixbetec.ui.giftcard.beans;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * One step in a gift card delivery's tracking: what happened, and when.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GiftCardDispatchDetailObj {
    private String desc;
    private String time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
