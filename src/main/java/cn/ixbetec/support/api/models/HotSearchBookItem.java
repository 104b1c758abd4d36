/*
 * Book entry with two id strings, a title, an int type and an int theme id. All fields are private
 * and reached through accessors, which is why the annotation includes accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HotSearchBookItem extends BaseModule {

    /**
     * bookId and book_id are separate fields filled from different JSON keys; nothing here copies
     * one into the other, so either can be null while the other is set.
     */
    private String bookId;
    private String bookTitle;
    private int bookType;
    private String book_id;
    private int themeId;

    public String getBookId() {
        return bookId;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public int getBookType() {
        return bookType;
    }

    public String getBook_id() {
        return book_id;
    }

    public int getThemeId() {
        return themeId;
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

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }
}
