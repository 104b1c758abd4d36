/*
 * Holds the data for viewing a set of photos: author, item id, like and comment counts, a start
 * index and the image list. It is Serializable and annotated for JSON mapping. The constructor
 * that takes a TimeDetailResponse copies those values and marks the object as a time item. It then
 * rewrites every image URL through changePicQuality, which adds a compression suffix depending on
 * a stored preference and the current network.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.util.NetworkUtils;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.mvp.model.response.TimeDetailResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * 照片查看Obj
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PhotoViewerObj implements Serializable {

    private String authorId;
    private int commentCount;
    private String dataId = null;
    private int defaultIndex = 0;
    /**
     * Not read or written by the generated JSON mapper, so it stays as set by a constructor or
     * setImgs.
     */
    private List<ImgObj> imgs;
    private boolean like;
    private int likeCount;
    private boolean isTime;

    public PhotoViewerObj() {

    }

    /**
     * The index argument is used only to pick the image list through getImageObjListByIndex, and
     * the stored defaultIndex is always 0. changePicQuality must run after imgs is assigned,
     * because it loops over imgs and needs it to be non-null.
     */
    public PhotoViewerObj(TimeDetailResponse obj, int defaultIndex) {
        like = obj.isLike();
        dataId = obj.getTimeId();
        likeCount = obj.getLikeCount();
        isTime = true;
        imgs = obj.getImageObjListByIndex(defaultIndex);
        commentCount = obj.getCommentCount();
        this.defaultIndex = 0;
        authorId = obj.getAuthor().getUserId();
        changePicQuality();
    }

    /**
     * Leaves every field at its default, which includes a null imgs.
     */
    public PhotoViewerObj(TopicDetailResponse obj) {
    }

    // 低画质设置或非WiFi下自动模式时加载压缩图
    private void changePicQuality() {
        // An unset preference reads as 0, and any value other than 0 or 1 leaves the URLs
        // unchanged. For example, with 0 and no WiFi, a.jpg becomes a.jpg@ex_30q. A second call
        // would append the suffix again.
        int picQuality = PreferenceUtils.getInt("view_pic_quality", 0);
        if (picQuality == 1 || (picQuality == 0 && !NetworkUtils.isWifi(IxbeTecApp.getInstance()))) {
            for (int i = 0; i < imgs.size(); i++) {
                imgs.get(i).setUrl(imgs.get(i).getUrl() + "@ex_30q");
            }
        }
    }

    public String getAuthorId() {
        return authorId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getDataId() {
        return dataId;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public List<ImgObj> getImgs() {
        return imgs;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    public void setImgs(List imgs) {
        this.imgs = imgs;
    }

    /**
     * setIsTime and setTime both write the same field. The JSON mapper uses setIsTime for the
     * isTime key.
     */
    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setTime(boolean time) {
        isTime = time;
    }


}
