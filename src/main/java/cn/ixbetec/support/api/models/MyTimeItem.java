/*
 * Holds one item of the list that MyTimeResponse carries: a title and text body, a list of ImgObj
 * images, a lat/lng pair, like and comment counts, a book id and title, a client string, a long
 * date and a CircleObj. It extends BaseModule, so any state BaseModule declares comes with it.
 * When a MyTimeResponse is read or written, each element of its dataList goes through the
 * LoganSquare mapper for this class.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Every field below is private, so under this detection policy LoganSquare maps each one only
 * through its getter and setter pair. A new field needs both accessors, or it is skipped when JSON
 * is read and written.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class MyTimeItem extends BaseModule {

    private String timeId;
    private String timeTitle;
    private String content;
    private List<ImgObj> imageObjList;
    /**
     * lat and lng are primitives that start at 0.0 until set, so an unset position cannot be told
     * apart from a real zero coordinate.
     */
    private double lat;
    private double lng;
    /**
     * likeCount, commentCount and like are primitives that start at 0, so an unset count and a
     * count of zero look the same.
     */
    private int likeCount;
    private int commentCount;
    private int like;
    private String bookId;
    private String bookTitle;
    private String client;
    private long date;
    private CircleObj circleInfo;

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImgObj> getImageObjList() {
        return imageObjList;
    }

    public void setImageObjList(List<ImgObj> imageObjList) {
        this.imageObjList = imageObjList;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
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

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public CircleObj getCircleInfo() {
        return circleInfo;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    /**
     * The time's title, the same value as getTimeTitle().
     */
    public String getTitle() {
        return timeTitle;
    }
}
