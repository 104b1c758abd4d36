/*
 * Carries one book record between JSON and the app as a plain bean. Each private field is reached
 * only through its getter and setter pair, which the LoganSquare annotation's detection policy
 * uses to map it. The response classes in this package hold it under their data key:
 * GeneralBookItemResponse and PhotoBookResponse hold one, and GeneralBookResponse holds a list.
 * Setters store exactly what they receive, with no checks or conversion.
 */
package cn.ixbetec.support.mvp.model.bean;

import cn.ixbetec.ui.calendar.bean.DateObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * An open-platform book record.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GeneralBookObj {

    /**
     * Numeric id kept apart from the string bookId; as a primitive it reads 0 when never set.
     */
    private long id;
    private String bookId;
    private int bookType;
    private String bookTitle;
    private String bookCover;
    private String bookAuthor;
    private String authorAvatar;
    private String bookSummary;
    private String extra;
    /**
     * An int that reads 0 when the JSON has no value for it.
     */
    private int bookShelve;
    /**
     * Both date and book_updatetime are longs that default to 0, so a missing value cannot be told
     * apart from an explicit zero.
     */
    private long date;
    private long book_updatetime;
    private int ixbetecType;
    /**
     * Held as a String, unlike the numeric time fields, so it is null when unset.
     */
    private String year;
    /** The commemoration days saved with a calendar. */
    private List<DateObj> days;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle) {
        this.bookTitle = bookTitle;
    }

    public String getBookCover() {
        return bookCover;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getBookSummary() {
        return bookSummary;
    }

    public void setBookSummary(String bookSummary) {
        this.bookSummary = bookSummary;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getBookShelve() {
        return bookShelve;
    }

    public void setBookShelve(int bookShelve) {
        this.bookShelve = bookShelve;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * The getter keeps the field's underscore, so the accessor pair still matches the field name
     * book_updatetime for the mapper's detection.
     */
    public long getBook_updatetime() {
        return book_updatetime;
    }

    public void setBook_updatetime(long book_updatetime) {
        this.book_updatetime = book_updatetime;
    }

    public int getIxbetecType() {
        return ixbetecType;
    }

    public void setIxbetecType(int ixbetecType) {
        this.ixbetecType = ixbetecType;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }


    public List<DateObj> getDays() {
        return days;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getDays; null is accepted.
     */
    public void setDays(List<DateObj> days) {
        this.days = days;
    }
}
