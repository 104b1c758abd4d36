/*
 * Holds one draft: its title and text, the book and record it belongs to, the chosen photos, the
 * mentioned users and two share flags. Every field is annotated for JSON mapping and reached
 * through plain getters and setters, which the mapper calls one field at a time.
 */
package cn.ixbetec.models;

import cn.ixbetec.utils.album.PhotoEditObj;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿对象
 */
@JsonObject
public class DraftObj {
    /**
     * Starts as an empty list with room for ten entries; the ten is only an initial capacity, not
     * a limit on how many photos the list can hold.
     */
    @JsonField
    private List<PhotoEditObj> selectedImg = new ArrayList<>(10);//选择的图片
    @JsonField
    private List<UserObj> atUsers = new ArrayList<>(10);//被@提起的用户
    /**
     * Both flags default to false, which is also what a parsed draft keeps when the JSON lacks
     * them.
     */
    @JsonField
    private boolean shareWeiChat = false;//是否分享到微信
    @JsonField
    private boolean shareSina = false;//是否分享到新浪微博
    @JsonField
    private String timeId;//记录Id
    @JsonField
    private String title;
    @JsonField
    private String content;
    @JsonField
    private String bookName;//书本名称
    @JsonField
    private String bookId;//书本id
    @JsonField
    private String timeContent;//时光中文本内容
    @JsonField
    private String timeTag;//时光的标签
    /**
     * Leaves every string null and both lists empty; the mapper creates each draft through this
     * constructor before filling its fields.
     */
    public DraftObj() {
    }

    /**
     * Stores the given lists themselves, so later changes the caller makes to them show up in the
     * draft; null lists are accepted as given.
     */
    public DraftObj(String timeId, String title, String content, List<PhotoEditObj> selectedImg,
                    List<UserObj> atUsers, boolean shareWeiChat
            , boolean shareSina, String bookName, String bookId, String timeContent, String timeTag) {
        this.timeId = timeId;
        this.title = title;
        this.content = content;
        this.selectedImg = selectedImg;
        this.atUsers = atUsers;
        this.shareWeiChat = shareWeiChat;
        this.shareSina = shareSina;
        this.bookName = bookName;
        this.bookId = bookId;
        this.timeContent = timeContent;
        this.timeTag = timeTag;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public String getTimeContent() {
        return timeContent;
    }

    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public boolean isShareWeiChat() {
        return shareWeiChat;
    }

    public void setShareWeiChat(boolean shareWeiChat) {
        this.shareWeiChat = shareWeiChat;
    }

    public boolean isShareSina() {
        return shareSina;
    }

    public void setShareSina(boolean shareSina) {
        this.shareSina = shareSina;
    }

    /**
     * Returns the stored list itself, which may be null after a setter or a parse set it so;
     * callers changing it change the draft.
     */
    public List<UserObj> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<UserObj> atUsers) {
        this.atUsers = atUsers;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<PhotoEditObj> getSelectedImg() {
        return selectedImg;
    }

    /**
     * Accepts null; the mapper then leaves the field out when writing, and reading that JSON back
     * gives an empty list.
     */
    public void setSelectedImg(List<PhotoEditObj> selectedImg) {
        this.selectedImg = selectedImg;
    }
}
