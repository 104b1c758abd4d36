/*
 * Model behind CollectItem$$JsonObjectMapper. It holds string identifiers and titles, an image
 * string, three int fields, a long date, and an author given both as a name and as a nested
 * UserObj. Each field has a getter and setter, and LoganSquare's accessor-based detection uses
 * these to reach the private fields.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CollectItem extends BaseModule {

    private String dataId;
    private int dataType;
    private int bookType;
    private String dataTitle;
    private String dataImage;
    /**
     * Stored as a long, so any number the mapper's long reader returns fits without truncation.
     */
    private long date;
    /**
     * An int rather than a boolean, and the mapper writes it as a number every time.
     */
    private int open;
    private String authorName;
    /**
     * Set and written independently of authorName, so either one can be null while the other is
     * present.
     */
    private UserObj author;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String getDataTitle() {
        return dataTitle;
    }

    public void setDataTitle(String dataTitle) {
        this.dataTitle = dataTitle;
    }

    public String getDataImage() {
        return dataImage;
    }

    public void setDataImage(String dataImage) {
        this.dataImage = dataImage;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public UserObj getAuthor() {
        return author;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

}
