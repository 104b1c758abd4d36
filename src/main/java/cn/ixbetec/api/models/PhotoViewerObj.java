/*
 * Bundles what a photo viewer needs: the like state, like and comment counts, the owning data id,
 * the author, a flag for time versus time book images, and the image list with the index to show
 * first. The time-detail constructor copies these values from the response and then changes the
 * image URLs to a lower quality when the user's preference or the network calls for it. The other
 * two constructors leave every field at its default, so callers fill them through setters.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.common.utils.NetworkUtil;
import cn.ixbetec.utils.UserPrefs;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * Private fields are mapped to JSON through their getter and setter pairs.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PhotoViewerObj implements Serializable {
    private boolean like;
    private int likeCount;
    private int commentCount;
    private String dataId = null;
    private boolean isTime;//时光图片还是时光书图片
    private int defaultIndex = 0;//首次显示的图片index
    private List<ImgObj> imgs;
    private String authorId;

    /**
     * 时光图片数据封装
     *
     * @param data    时光数据
     * @param clicked 当前点击在图片index
     */
    public PhotoViewerObj(TimeDetailResponse data, int clicked) {
        like = data.isLike();
        dataId = data.getTimeId();
        likeCount = data.getLikeCount();
        isTime = true;
        // The images come from the response's own index-based list for the clicked position, which
        // is why defaultIndex is then set to 0.
        imgs = data.getImageObjListByIndex(clicked);
        commentCount = data.getCommentCount();
        defaultIndex = 0;
        authorId = data.getAuthor().getUserId();
        // Must run after imgs is assigned, because it reads and changes every entry.
        changePicQuality();
    }

    /**
     * Leaves all fields at their defaults; imgs stays null.
     */
    public PhotoViewerObj(TopicDetailResponse data) {
    }

    public PhotoViewerObj() {

    }


    /**
     * Sets the same flag as setTime.
     */
    public void setIsTime(boolean isTime) {
        this.isTime = isTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isTime() {
        return isTime;
    }

    public void setTime(boolean time) {
        isTime = time;
    }

    public List<ImgObj> getImgs() {
        return imgs;
    }

    /**
     * Takes a raw List and assigns it without any type check.
     */
    public void setImgs(List imgs) {
        this.imgs = imgs;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    /**
     * 添加图片质量 流量模式下显示不同质量图片
     */
    private void changePicQuality() {
        // Quality preference: 1 always lowers image quality, 0 lowers it only when not on Wi-Fi,
        // and any other value leaves the URLs unchanged.
        int picQuality = UserPrefs.getInt("view_pic_quality", 0);
        if (picQuality == 1 || (picQuality == 0 && !NetworkUtil.isWifi(IxbeTecApp.getApp())))
            for (int i = 0; i < imgs.size(); i++) {
                // Changes each ImgObj in place by appending the quality suffix to its URL, so
                // calling this twice on the same objects would append the suffix twice.
                imgs.get(i).setUrl(imgs.get(i).getUrl() + "@ex_30q");
            }
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }
}
