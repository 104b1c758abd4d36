/*
 * Response model whose own field is a list of Contact entries; the other response fields come from
 * BaseResponse.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ContactsResponse extends BaseResponse {
    /**
     * Null when the JSON had no array under dataList.
     */
    private List<Contact> dataList;

    public List<Contact> getDataList() {
        return dataList;
    }

    public void setDataList(List<Contact> dataList) {
        this.dataList = dataList;
    }
}
