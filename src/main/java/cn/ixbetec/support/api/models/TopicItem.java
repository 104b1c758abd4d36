/*
 * Holds one topic entry from the topic lists; its JSON mapper fills it and the rest of the app
 * reads it. Apart from accessors, it turns an empty image link into null and builds a LikeObj from
 * its like state. It also composes share text whose link is derived from the topic id.
 */
package cn.ixbetec.support.api.models;

import android.text.TextUtils;

import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 话题列表的实体
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TopicItem extends BaseModule {

    private UserObj author;
    private String  client;
    private int     commentCount;
    private String  content;
    private String  date;
    private String  imgUrl;
    /**
     * Treated as liked only when equal to 1, see isLike.
     */
    private int     like;
    private int     likeCount;
    private String  storyUrl;
    private String  title;
    private String  topicId;

    public UserObj getAuthor() {
        return author;
    }

    public String getClient() {
        return client;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    /**
     * Both null and the empty string come back as null, so callers need only a null check.
     */
    public String getImgUrl() {
        return TextUtils.isEmpty(imgUrl) ? null : imgUrl;
    }

    public int getLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Passes likeCount, like and topicId along with the constant 1 and the caller's count; the
     * caller's objCommentCount is used in place of the stored commentCount.
     */
    public LikeObj getLikeObj(int objCommentCount) {
        return new LikeObj(likeCount, like, topicId, 1, objCommentCount);
    }

    /**
     * The link comes from WebUrls.storyUrl applied to topicId, not from the storyUrl field.
     */
    public String getShareContent() {
        return "一个好的话题能让你品味一整天，那么好的话题在哪里呢？……戳戳看，你不会后悔！>>" + WebUrls.storyUrl(topicId) + "  (来自#示例应用#)";
    }

    public String getStoryUrl() {
        return storyUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isLike() {
        return like == 1;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setStoryUrl(String storyUrl) {
        this.storyUrl = storyUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Returns the same sentence that opens getShareContent, without the link or the trailing
     * suffix.
     */
    public String getShareTitle() {
        return "一个好的话题能让你品味一整天，那么好的话题在哪里呢？……戳戳看，你不会后悔！";
    }
}
