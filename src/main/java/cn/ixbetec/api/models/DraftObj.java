/*
 * Holds the data of a draft. That covers text fields, book and circle ids, two share flags, and
 * lists of images, mentioned users and TimePiece resources, each annotated for LoganSquare under
 * its own name. Each constructor fills a different subset of fields, and every other field keeps
 * its initial value. Callers must therefore expect null strings and a null resourceItems.
 */
package cn.ixbetec.api.models;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class DraftObj {

    /**
     * selectedImg and atUsers start as empty lists in every constructor, because field
     * initializers run before each constructor body. Only the constructors that take these lists
     * replace them, and the value passed in may be null.
     */
    @JsonField
    private List<ImgObj> selectedImg = new ArrayList<ImgObj>(10);
    @JsonField
    private List<UserObj> atUsers = new ArrayList<>(10);
    @JsonField
    private boolean shareWeiChat = false;
    @JsonField
    private boolean shareSina = false;
    @JsonField
    private String timeId;
    @JsonField
    private String title;
    @JsonField
    private String bookName;
    @JsonField
    private String bookId;
    @JsonField
    private String timeContent;
    @JsonField
    private String timeTag;
    /**
     * resourceItems has no initializer. It stays null unless a constructor or setter supplies it,
     * and while it is null the mapper leaves it out of the JSON.
     */
    @JsonField
    private List<TimePiece> resourceItems;
    @JsonField
    private String circleId;


    public DraftObj(){

    }
    public DraftObj(String timeId, String title, String content, List<ImgObj> selectedImg, List<UserObj> atUsers,
                    boolean shareWeiChat, boolean shareSina, String bookName, String bookId, String timeContent,
                    String timeTag) {
        // This is the image-list form of a draft, so circleId and resourceItems stay null.
        this.timeId = timeId;
        this.title = title;
        this.selectedImg = selectedImg;
        this.atUsers = atUsers;
        this.shareWeiChat = shareWeiChat;
        this.shareSina = shareSina;
        this.bookName = bookName;
        this.bookId = bookId;
        this.timeContent = timeContent;
        this.timeTag = timeTag;
    }

    /**
     * @param circleId 圈子id
     * @param content  描述，存为标题
     */
    public DraftObj(String circleId, String content, List<TimePiece> resourceItems) {
        // selectedImg and atUsers keep their empty initial lists. timeId, the book fields,
        // timeContent and timeTag stay null.
        this.resourceItems = resourceItems;
        this.circleId = circleId;
        this.title = content;
    }

    public DraftObj(String timeId, String title, List<TimePiece> resourceItems, List<UserObj> atUsers,
                    boolean shareWeiChat, boolean shareSina, String bookName, String bookId, String timeContent,
                    String timeTag) {
        // This matches the image-list constructor except that it takes TimePiece resources, so
        // selectedImg keeps its empty initial list and circleId stays null.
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

    public DraftObj(String content, List<TimePiece> resourceItems) {
        // Only resourceItems and title are set. circleId stays null, which is how this differs
        // from the three-argument constructor.
        this.resourceItems = resourceItems;
        this.title = content;
    }

    public List<TimePiece> getResourceItems() {
        return resourceItems;
    }

    public void setResourceItems(List<TimePiece> resourceItems) {
        this.resourceItems = resourceItems;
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

    public List<UserObj> getAtUsers() {
        return atUsers;
    }

    public void setAtUsers(List<UserObj> atUsers) {
        // null is accepted here. The mapper then leaves atUsers out on write, and parsing that
        // output gives back an empty list, not null.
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

    public List<ImgObj> getSelectedImg() {
        return selectedImg;
    }

    public void setSelectedImg(List<ImgObj> selectedImg) {
        this.selectedImg = selectedImg;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setSelectedDraftImg(List<TimePiece> list) {
        for (TimePiece s : list) {

        }
    }

}
