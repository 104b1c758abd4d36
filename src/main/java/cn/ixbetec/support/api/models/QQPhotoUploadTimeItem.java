/*
 * Plain data holder for an album's upload images, grouped with an album id and an integer
 * selection status. It extends BaseModule, and its LoganSquare mapper fills and writes it through
 * these getters and setters, which add no further rules.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoUploadTimeItem extends BaseModule {
    String albumId;
    List<QQphotoUploadImgObj> imageList;
    int selectedStatus;

    public String getAlbumId() {
        return albumId;
    }

    public List<QQphotoUploadImgObj> getImageList() {
        return imageList;
    }

    public int getSelectedStatus() {
        return selectedStatus;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setImageList(List<QQphotoUploadImgObj> imageList) {
        this.imageList = imageList;
    }

    public void setSelectedStatus(int selectedStatus) {
        this.selectedStatus = selectedStatus;
    }
}
