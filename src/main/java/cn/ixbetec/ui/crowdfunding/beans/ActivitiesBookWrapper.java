package cn.ixbetec.ui.crowdfunding.beans;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A book the user entered in an activity, with the entry's id, phase and kind.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivitiesBookWrapper {
    private BookObj bookObj;
    private String dataId;
    private String phase;
    private int type;

    public BookObj getBookObj() {
        return bookObj;
    }

    public void setBookObj(BookObj bookObj) {
        this.bookObj = bookObj;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
