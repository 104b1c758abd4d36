/*
 * Plain JSON model holding an album id, a list of QQphotoUploadImgObj entries and an integer
 * selectedStatus; its mapper reads and writes them only through these getters and setters, and
 * nothing here is derived.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoUploadTimeItem extends BaseModule {
    String albumId;
    /**
     * Null until set; no empty list is created here.
     */
    List<QQphotoUploadImgObj> imageList;
    int selectedStatus;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public int getSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(int selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    public List<QQphotoUploadImgObj> getImageList() {
        return imageList;
    }

    public void setImageList(List<QQphotoUploadImgObj> imageList) {
        this.imageList = imageList;
    }
}
