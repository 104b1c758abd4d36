/*
 * A response whose dataList holds the template items. NONPRIVATE_FIELDS_AND_ACCESSORS lets the
 * JSON mapper reach the private list through getDataList and setDataList, while the remaining
 * fields come from BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CalendarTemplateResponse extends BaseResponse
{
    /**
     * calendar templates
     */
    private List<CalendarTemplateItem> dataList;

    public List<CalendarTemplateItem> getDataList()
    {
        return dataList;
    }

    public void setDataList(List<CalendarTemplateItem> dataList)
    {
        this.dataList = dataList;
    }
}
