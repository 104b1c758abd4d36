/*
 * Holds a circle feed entry for a book sent to print, with the sending user, the book and a date
 * scaled by 1000 on read.
 */
package cn.ixbetec.api.models.circle.dto;

import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 【圈动态】送印书籍
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintBookEvent implements Serializable {
    
    private static long serialVersionUID = 1287L;

    /**
     * Package-private, because the mapper in this package reads it directly when serializing.
     */
    long date;
    /**
     * 送印用户信息
     */
    UserObj userInfo;
    /**
     * 书籍信息
     */
    BookObj bookInfo;

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }

    /**
     * Returns the stored value times 1000; for example, 1500000000 becomes 1500000000000. Stored
     * values above Long.MAX_VALUE / 1000 wrap around.
     */
    public long getDate() {
        return date * 1000L;
    }

    /**
     * The value is stored unscaled, so it should come from parsed data, not from getDate.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
