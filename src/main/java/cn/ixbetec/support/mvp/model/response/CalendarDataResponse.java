/*
 * Response envelope holding a single CalendarObj payload; LoganSquare fills the private field by
 * way of getData and setData.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.support.mvp.model.bean.CalendarObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CalendarDataResponse extends BaseResponse {

    /**
     * Stays null until set; callers must check getData before use.
     */
    private CalendarObj data;

    public CalendarObj getData() {
        return data;
    }

    public void setData(CalendarObj data) {
        this.data = data;
    }
}
