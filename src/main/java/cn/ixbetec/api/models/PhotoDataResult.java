/*
 * Process-wide holder that shares one list of photos and the selected subset between callers
 * through a lazily created single instance; both lists stay null until they are set, and a setter
 * replaces the reference rather than merging.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.db.PhotoModel;

import java.util.List;

public class PhotoDataResult {

    private static PhotoDataResult instance;

    private List<PhotoModel> imgObjs=null;

    private List<PhotoModel> selImgObjs = null;

    private PhotoDataResult() {

    }

    /**
     * Created on the first call with no locking.
     */
    public static PhotoDataResult getInstance() {

        if (instance == null) {
            instance = new PhotoDataResult();
        }
        return instance;
    }

    public List<PhotoModel> getImgObjs() {
        return imgObjs;
    }

    public void setImgObjs(List<PhotoModel> imgObjs) {
        this.imgObjs = imgObjs;
    }

    /**
     * 已选择图片
     **/
    public List<PhotoModel> getSelImgObjs() {
        return selImgObjs;
    }

    /**
     * 已选择图片
     **/
    public void setSelImgObjs(List<PhotoModel> selImgObjs) {
        this.selImgObjs = selImgObjs;
    }

}
