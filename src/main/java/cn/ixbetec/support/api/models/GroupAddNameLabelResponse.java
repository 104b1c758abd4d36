/*
 * Response model adding one GroupNameLabelObj, under the JSON key data, to the fields BaseResponse
 * holds; it stays null when data is missing.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.group.GroupNameLabelObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupAddNameLabelResponse extends BaseResponse {
    private GroupNameLabelObj data;

    public GroupNameLabelObj getData() {
        return data;
    }

    public void setData(GroupNameLabelObj data) {
        this.data = data;
    }
}
