/*
 * Response body that adds a list of calendar templates to BaseResponse. dataList is private, so
 * the NONPRIVATE_FIELDS_AND_ACCESSORS policy makes the JSON mapper reach it through getDataList
 * and setDataList.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 模板返回
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CalendarTemplateResponse extends BaseResponse{
    private List<CalendarTemplateItem> dataList;

    public List<CalendarTemplateItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<CalendarTemplateItem> dataList) {
        this.dataList = dataList;
    }
}
