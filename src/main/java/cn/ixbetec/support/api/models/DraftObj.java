/*
 * Holds a draft's content for LoganSquare: string ids, a title, text and a tag, two share flags,
 * and lists of ImgObj, UserObj and TimePiece items. DraftObj$$JsonObjectMapper builds it with the
 * no-argument constructor and then fills it through the setters, and it writes the object out
 * through the getters. The other constructors fill only some fields and leave the rest at their
 * defaults.
 */
package cn.ixbetec.support.api.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class DraftObj {
    /**
     * selectedImg and atUsers start as empty lists with initial capacity 10, so a draft parsed
     * without those keys still returns a non-null list. resourceItems has no initializer and
     * starts as null.
     */
    @JsonField
    private List<ImgObj> selectedImg = new ArrayList<>(10);
    @JsonField
    private List<UserObj> atUsers = new ArrayList<>(10);
    @JsonField
    private String timeId;
    @JsonField
    private String title;
    @JsonField
    private boolean shareWeiChat = false;
    @JsonField
    private boolean shareSina = false;
    @JsonField
    private String bookName;
    @JsonField
    private String bookId;
    @JsonField
    private String timeContent;
    @JsonField
    private String timeTag;
    @JsonField
    private List<TimePiece> resourceItems;
    @JsonField
    private String circleId;

    /**
     * The mapper's parse creates instances through this constructor before it reads any fields.
     */
    public DraftObj() {
    }

    public List<UserObj> getAtUsers() {
        return atUsers;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getCircleId() {
        return circleId;
    }

    public List<TimePiece> getResourceItems() {
        return resourceItems;
    }

    public List<ImgObj> getSelectedImg() {
        return selectedImg;
    }

    public String getTimeContent() {
        return timeContent;
    }

    public String getTimeId() {
        return timeId;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShareSina() {
        return shareSina;
    }

    public boolean isShareWeiChat() {
        return shareWeiChat;
    }

    /**
     * Each setter stores the reference it is given as it stands. Passing null is allowed, and the
     * mapper then leaves the key out when it writes the object.
     */
    public void setAtUsers(List<UserObj> atUsers) {
        this.atUsers = atUsers;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setResourceItems(List<TimePiece> resourceItems) {
        this.resourceItems = resourceItems;
    }

    public void setSelectedDraftImg(List<TimePiece> selectedDraftImg) {

        for (TimePiece timePiece : selectedDraftImg) {
        }

    }

    public void setSelectedImg(List<ImgObj> selectedImg) {
        this.selectedImg = selectedImg;
    }

    public void setShareSina(boolean shareSina) {
        this.shareSina = shareSina;
    }

    public void setShareWeiChat(boolean shareWeiChat) {
        this.shareWeiChat = shareWeiChat;
    }

    public void setTimeContent(String timeContent) {
        this.timeContent = timeContent;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only title and resourceItems are set here. selectedImg and atUsers keep their empty lists,
     * and the flags stay false.
     */
    public DraftObj(String title, List<TimePiece> resourceItems) {
        this.resourceItems = resourceItems;
        this.title = title;
    }

    public DraftObj(String circleId, String title, List<TimePiece> resourceItems) {
        this.resourceItems = resourceItems;
        this.circleId = circleId;
        this.title = title;
    }

    /**
     * The atUsers argument replaces the initial empty list, even when it is null. selectedImg
     * keeps its empty list, and circleId stays null.
     */
    public DraftObj(String timeId, String title, List<TimePiece> resourceItems, List<UserObj>
            atUsers, boolean shareWeiChat, boolean shareSina, String bookName, String bookId,
                    String timeContent, String timeTag) {
        this.timeId = timeId;
        this.title = title;
        this.resourceItems = resourceItems;
        this.atUsers = atUsers;
        this.shareWeiChat = shareWeiChat;
        this.shareSina = shareSina;
        this.bookName = bookName;
        this.bookId = bookId;
        this.timeContent = timeContent;
        this.timeTag = timeTag;
    }

    /**
     * The List<ImgObj> argument named resourceItems is stored in selectedImg. The resourceItems
     * field keeps its default of null.
     */
    public DraftObj(String timeId, String title, String circleId, List<ImgObj> resourceItems,
                    List<UserObj> atUsers, boolean shareWeiChat, boolean shareSina, String
                            bookName, String bookId,
                    String timeContent, String timeTag) {
        this.timeId = timeId;
        this.title = title;
        this.circleId = circleId;
        this.selectedImg = resourceItems;
        this.atUsers = atUsers;
        this.shareWeiChat = shareWeiChat;
        this.shareSina = shareSina;
        this.bookName = bookName;
        this.bookId = bookId;
        this.timeContent = timeContent;
        this.timeTag = timeTag;
    }
}
