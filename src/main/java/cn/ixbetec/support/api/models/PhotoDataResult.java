/*
 * Shares one full photo list and one selected subset across callers through a single lazily
 * created instance. Both lists start null, and the setters store the passed list references, so
 * later changes to those lists show through the getters.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.db.PhotoModel;

import java.util.List;

public class PhotoDataResult {

    private List<PhotoModel> imgObjs = null;
    private List<PhotoModel> selImgObjs = null;

    private static PhotoDataResult instance;

    private PhotoDataResult() {

    }

    public static PhotoDataResult getInstance() {
        // Created on the first call and then reused for every later call.
        if (instance == null) {
            instance = new PhotoDataResult();
        }
        return instance;
    }

    public List<PhotoModel> getImgObjs() {
        return imgObjs;
    }

    public List<PhotoModel> getSelImgObjs() {
        return selImgObjs;
    }

    public void setImgObjs(List<PhotoModel> imgObjs) {
        this.imgObjs = imgObjs;
    }

    public void setSelImgObjs(List<PhotoModel> selImgObjs) {
        this.selImgObjs = selImgObjs;
    }
}
