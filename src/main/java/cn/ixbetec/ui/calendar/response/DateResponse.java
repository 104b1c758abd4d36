/*
 * Response body whose "data" field is a list of DateObj on top of the common BaseResponse fields;
 * DateResponse$$JsonObjectMapper reads and writes it through setData and getData.
 */
package cn.ixbetec.ui.calendar.response;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.calendar.bean.DateObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class DateResponse extends BaseResponse {
    /**
     * Null when the JSON has no array under "data".
     */
    private List<DateObj> data;

    public List<DateObj> getData() {
        return data;
    }

    public void setData(List<DateObj> data) {
        this.data = data;
    }
}
