/*
 * Holds a circle feed entry for an added book: the creating user, the book and a date, which the
 * LoganSquare mapper fills and reads through the accessors and the package-private fields.
 */
package cn.ixbetec.api.models.circle.dto;

import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 【圈动态】添加书籍
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AddBookInfo implements Serializable {
    private static long serialVersionUID = 10L;

    /**
     * 创建作者信息
     */
    UserObj userInfo;
    /**
     * The field must stay non-private because the mapper reads object.date directly. getDate
     * returns it times 1000, so a stored 1700000000 reads as 1700000000000.
     */
    long date;
    /**
     * 书籍信息
     */
    BookObj bookInfo;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public long getDate() {
        return date * 1000L;
    }

    /**
     * The argument is stored as given, so passing a getDate result back in multiplies it by 1000 a
     * second time.
     */
    public void setDate(long date) {
        this.date = date;
    }

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }
}
