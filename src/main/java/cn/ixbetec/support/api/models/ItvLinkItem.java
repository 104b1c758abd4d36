package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A TV box (ITV) bound to the account: its name, number and binding id.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ItvLinkItem {
    private String link, number, bingId;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getBingId() {
        return bingId;
    }

    public void setBingId(String bingId) {
        this.bingId = bingId;
    }
}
