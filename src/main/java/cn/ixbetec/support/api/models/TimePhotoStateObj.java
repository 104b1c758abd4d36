/*
 * Holds a photo entry's id, image URL and integer selection state, plus an isChange flag that
 * flips on every selection update.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Description :照片探测器对象
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimePhotoStateObj extends BaseModule {
    /*id (integer, optional): id,
    imageUrl (string, optional): imageUrl,
    selected (integer, optional): selected 选中是1,没选中是0*/
    private int id;
    private String imageUrl;
    public boolean isChange = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // isChange flips on every call, even when the value does not change, so two calls with 1
        // leave it where it started.
        this.isChange = !isChange;
    }

    public boolean isSelect() {
        // Only exactly 1 counts as selected; 0, 2 and -1 all return false.
        return selected == 1;
    }

    private int selected;
}
