/*
 * A JSON-mapped response that adds a list of ItvLinkItem entries under dataList to BaseResponse's
 * fields; after parsing, null means the key was absent or not an array.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ItvLinkResponse extends BaseResponse {
    private List<ItvLinkItem> dataList;

    public List<ItvLinkItem> getDataList() {
        return dataList;
    }

    public void setDataList(List<ItvLinkItem> dataList) {
        this.dataList = dataList;
    }

}
