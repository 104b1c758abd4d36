/*
 * Response model carrying a PodThemeItem list in dataList alongside BaseResponse's content; the
 * private field is mapped through its getter and setter.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QueryThemeResponse extends BaseResponse {
    private List<PodThemeItem> dataList;

    public List<PodThemeItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<PodThemeItem> dataList) {
        this.dataList = dataList;
    }
}
