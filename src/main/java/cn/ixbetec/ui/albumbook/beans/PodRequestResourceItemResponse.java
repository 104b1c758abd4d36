package cn.ixbetec.ui.albumbook.beans;

import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;
import cn.ixbetec.open.api.bean.obj.TFOBookImageModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseModule;
import cn.ixbetec.ui.albumbook.models.CloudPhotoModel;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A photo stored for a book.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodRequestResourceItemResponse extends BaseModule {

    private long id;
    private String url;
    private String localurl;
    private int width;
    private int height;
    private int rotate;
    private String remark;
    private long uploadtime;

    public PodRequestResourceItemResponse() {
    }

    /**
     * A photo under this id taking the picture of an edited page element: its url, size,
     * rotation and remark.
     */
    public PodRequestResourceItemResponse(long id, TFOBookElementModel elementModel) {
        this.id = id;
        TFOBookImageModel image = elementModel.getImageContentExpand();
        if (image != null) {
            this.url = image.getImageUrl();
            this.width = (int) image.getImageWidth();
            this.height = (int) image.getImageHeight();
            this.rotate = image.getImageRotation();
            this.remark = image.getImageRemark();
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalurl() {
        return localurl;
    }

    public void setLocalurl(String localurl) {
        this.localurl = localurl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getUploadtime() {
        return uploadtime;
    }

    public void setUploadtime(long uploadtime) {
        this.uploadtime = uploadtime;
    }

    public CloudPhotoModel covert2photoModel() {
        return CloudPhotoModel.createFromResourceItem(this);
    }
}
