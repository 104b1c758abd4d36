/*
 * Response model adding a list of GroupNameLabelObj under the key data to the BaseResponse fields;
 * the list is null unless the JSON value is an array, and an empty array gives an empty list.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupNameLabelListResponse extends BaseResponse {
    private List<GroupNameLabelObj> data;

    public List<GroupNameLabelObj> getData() {
        return data;
    }

    public void setData(List<GroupNameLabelObj> data) {
        this.data = data;
    }
}
