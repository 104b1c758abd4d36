/*
 * Holds one item's details, including author, counts, location, user lists and an ordered list of
 * TimePiece parts, each with text and images. It also converts between this form and
 * TFOPublishObj. get copies a TFOPublishObj's title, id and parts into a new instance, and
 * getTFOPublish builds the reverse, wrapping bare text in paragraph tags through pContent.
 * getContent and getImageObjList treat the first part as the item's main text and images. The JSON
 * mapper in this package fills the fields through the setters below.
 */
package cn.ixbetec.support.mvp.model.response;

import cn.ixbetec.open.api.bean.obj.TFOContentObj;
import cn.ixbetec.open.api.bean.obj.TFOPublishObj;
import cn.ixbetec.open.api.bean.obj.TFOResourceObj;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.TimePiece;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields are private, so this policy makes LoganSquare reach them through the public getters
 * and setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimeDetailResponse extends BaseResponse {

    private String correctTime;
    /**
     * like is stored as a number; isLike treats only the value 1 as liked.
     */
    private int viewTimes, favorite, likeCount, like, commentCount;
    private String timeId ;
    private String bookId;
    private UserObj author;
    private long date;
    private double lat, lng;
    /**
     * The lists start empty, so getters on a new object return non-null. Setters and a JSON null
     * can still set them to null.
     */
    private List<UserObj> topOkList = new ArrayList<>();
    private List<UserObj> atUser = new ArrayList<>();
    private int bookType;
    private String client;
    private String bookTitle;

    private String timeTitle;
    private List<TimePiece> contentList = new ArrayList<>();

    /**
     * Only the title, id and contentList are copied. Other fields keep their defaults, for example
     * counts of 0 and a null author.
     */
    public static TimeDetailResponse get(TFOPublishObj tfoPublishObj) {
        TimeDetailResponse timeDetailResponse = new TimeDetailResponse();
        timeDetailResponse.setTimeTitle( tfoPublishObj.getTitle());
        timeDetailResponse.setTimeId( tfoPublishObj.getContentId());
        List<TimePiece> timePieceList = new ArrayList<>(tfoPublishObj.getContentList().size());

        // Each content object becomes one TimePiece, in the same order, with one ImgObj per
        // resource. This needs getImgObjList() on a new TimePiece to return a list that can be
        // added to.
        for (TFOContentObj contentObj : tfoPublishObj.getContentList()) {
            TimePiece timePiece = new TimePiece();
            for (int j = 0; j < contentObj.getResourceList().size(); j++) {
                TFOResourceObj resourceObj = contentObj.getResourceList().get(j);
                timePiece.getImgObjList().add(new ImgObj(resourceObj));
            }
            timePiece.setSubTimeId( contentObj.getSubContentId());
            timePiece.setSubTitle( contentObj.getSubtitle());
            timePiece.setContent( contentObj.getContent());
            timePieceList.add(timePiece);
        }
        timeDetailResponse.setContentList(timePieceList);

        return timeDetailResponse;
    }

    /**
     * Wraps text in <p>…</p> unless it already starts with <p> or ends with </p>. For example,
     * "hi" becomes "<p>hi</p>", while "<p>hi" and null come back unchanged.
     */
    private String pContent(String content) {
        if (content != null && !content.startsWith("<p>") && !content.endsWith("</p>")) {
            content = String.format("<p>%s</p>", content);
        }
        return content;
    }

    /**
     * Always returns a one-element list. Its top-level content is the first part's text, wrapped
     * by pContent. Each part becomes a TFOContentObj carrying its sub id, subtitle, wrapped text
     * and one resource per image.
     */
    public List<TFOPublishObj> getTFOPublish() {
        List<TFOPublishObj> list = new ArrayList<>(1);
        TFOPublishObj obj = new TFOPublishObj();
        obj.setTitle( getTimeTitle());
        obj.setContentId( getTimeId());
        obj.setContent( pContent(getContent()));

        List<TFOContentObj> tfoContentObjList = new ArrayList<>(getContentList().size());
        for (TimePiece timePiece : getContentList()) {
            List<TFOResourceObj> resourceObjList = new ArrayList<TFOResourceObj>(timePiece.getImgObjList().size());
            // A part with no images still gets a TFOContentObj, with an empty resource list.
            if (timePiece.getImgObjList() != null && timePiece.getImgObjList().size() > 0) {
                for (ImgObj imgObj : timePiece.getImgObjList()) {
                    resourceObjList.add(imgObj.getTFOResource());
                }
            }
            TFOContentObj contentObj = new TFOContentObj(timePiece.getSubTitle(), resourceObjList);
            contentObj.setSubContentId(timePiece.getSubTimeId());
            contentObj.setContent(pContent(timePiece.getContent()));
            contentObj.setSubtitle( timePiece.getSubTitle());
            tfoContentObjList.add(contentObj);
        }
        obj.setContentlList(tfoContentObjList);
        list.add(obj);
        return list;
    }

    /**
     * The first part stands for the whole item's text. The result is null when there are no parts
     * or the list is null.
     */
    public String getContent() {
        if (contentList != null && contentList.size() > 0)
            return contentList.get(0).getContent();
        return null;
    }

    /**
     * Applies the same first-part rule as getContent, but for images.
     */
    public List<ImgObj> getImageObjList() {
        if (contentList != null && contentList.size() > 0)
            return contentList.get(0).getImgObjList();
        return null;
    }

    public List<TimePiece> getContentListEx() {
        for (TimePiece piece : contentList) {
        }
        return contentList;
    }

    /**
     * Gathers the images of every part, in order, into a new list; for example, parts with 2 and 3
     * images give 5 entries.
     */
    public List<ImgObj> getImageObjListByIndex(int count) {
        List<ImgObj> list = new ArrayList<>();
        for (TimePiece piece : contentList) {
            list.addAll(piece.getImgObjList());
        }
        return list;
    }

    public List<UserObj> getAtUser() {
        return atUser;
    }

    public UserObj getAuthor() {
        return author;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public int getBookType() {
        return bookType;
    }

    public String getClient() {
        return client;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<TimePiece> getContentList() {
        return contentList;
    }

    public String getCorrectTime() {
        return correctTime;
    }

    public long getDate() {
        return date;
    }

    public int getFavorite() {
        return favorite;
    }

    public double getLat() {
        return lat;
    }

    public int getLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public double getLng() {
        return lng;
    }

    public String getTimeId() {
        return timeId;
    }

    public String getTimeTitle() {
        return timeTitle;
    }

    public List<UserObj> getTopOkList() {
        return topOkList;
    }

    public int getViewTimes() {
        return viewTimes;
    }

    /**
     * Any value other than exactly 1, such as 2 or -1, reads as not liked.
     */
    public boolean isLike() {
        return like == 1;
    }

    public void setAtUser(List<UserObj> atUser) {
        this.atUser = atUser;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentList(List<TimePiece> contentList) {
        this.contentList = contentList;
    }

    public void setCorrectTime(String correctTime) {
        this.correctTime = correctTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public void setTimeTitle(String timeTitle) {
        this.timeTitle = timeTitle;
    }

    public void setTopOkList(List<UserObj> topOkList) {
        this.topOkList = topOkList;
    }

    public void setViewTimes(int viewTimes) {
        this.viewTimes = viewTimes;
    }
}
