/*
 * Holds the topic detail payload together with the base response fields. Its JSON mapper fills it
 * through the setters and reads it back through the getters. Besides plain accessors it can copy
 * itself into a TopicItem and reports whether the like flag is set.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 话题详情返回数据
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TopicDetailResponse extends BaseResponse {

    private UserObj author;
    private String  client;
    /**
     * Int fields stay 0 when the JSON lacks the key or holds null.
     */
    private int     commentCount;
    private String  content;
    private String  date;
    private int     delete;
    private int     favorite;
    private String  imageUrl;
    /**
     * Flag value; isLike treats only 1 as liked.
     */
    private int     like;
    private int     likeCount;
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

    public int getDelete() {
        return delete;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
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

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Builds a new TopicItem from topicId, title, content, like, likeCount, commentCount, imageUrl
     * and client, with imageUrl stored as the item's imgUrl. author, date, delete and favorite are
     * not carried over. An empty imageUrl reads back as null from the item's getImgUrl.
     */
    public TopicItem getTopicItem() {
        TopicItem topicItem = new TopicItem();
        topicItem.setTopicId(topicId);
        topicItem.setTitle(title);
        topicItem.setContent(content);
        topicItem.setLike(like);
        topicItem.setLikeCount(likeCount);
        topicItem.setCommentCount(commentCount);
        topicItem.setImgUrl(imageUrl);
        topicItem.setClient(client);

        return topicItem;
    }

    /**
     * True only for exactly 1; 0, 2 or any other value counts as not liked.
     */
    public boolean isLike() {
        return like == 1;
    }
}
