/*
 * Response model adding one GroupAlbumObj, under the JSON key data, to the BaseResponse fields;
 * data stays null when the key is absent.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.group.GroupAlbumObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupSaveAlbumResponse extends BaseResponse {
    private GroupAlbumObj data;

    public GroupAlbumObj getData() {
        return data;
    }

    public void setData(GroupAlbumObj data) {
        this.data = data;
    }
}
