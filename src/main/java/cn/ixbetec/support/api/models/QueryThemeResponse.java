/*
 * Response carrying a list of PodThemeItem entries besides the BaseResponse fields; the list field
 * is private, so its JSON mapper sets and reads it only through these accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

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
