/*
 * One unread-message entry: a type code and its count, with a helper that turns the count into
 * badge text.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UnReadMsgItem extends BaseModule {

    private int type;
    private int count;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The count as badge text; more than 99 shows as "99+".
     */
    public String getCountString() {
        // The test is strictly greater than, so 99 shows as "99" and 100 as "99+". A negative
        // count is shown unchanged, e.g. "-1".
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
