/*
 * Carries a book, the user tied to it and a date stored in seconds, for JSON exchange and Java
 * serialization.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 描述:添加书信息
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AddBookInfo implements Serializable {
    private static long serialVersionUID = 10L;

    /**
     * Package-private so the mapper in the same package can read date directly, without the
     * scaling done in getDate.
     */
    BookObj bookInfo;
    long date;
    UserObj userInfo;

    public BookObj getBookInfo() {
        return bookInfo;
    }

    /**
     * For example, a stored 1600 returns 1600000. setDate takes seconds, so passing this result
     * back in would scale it a second time.
     */
    public long getDate() {
        // 转化成毫秒
        return date * 1000;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
