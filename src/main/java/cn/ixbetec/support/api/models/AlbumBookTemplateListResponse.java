package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AlbumBookTemplateListResponse extends BaseResponse {

    /**
     * Null when the payload had no dataList or sent a non-array value for it.
     */
    private List<AlbumBookTemplateItem> dataList;

    public List<AlbumBookTemplateItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<AlbumBookTemplateItem> dataList) {
        this.dataList = dataList;
    }
}
