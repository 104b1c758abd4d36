/*
 * Response whose payload is a list of PodFormatItem entries on top of the BaseResponse fields;
 * dataList is private, so its mapper reaches it only through these accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QueryPodFormatResponse extends BaseResponse {
    private List<PodFormatItem> dataList;

    public List<PodFormatItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<PodFormatItem> dataList) {
        this.dataList = dataList;
    }
}
