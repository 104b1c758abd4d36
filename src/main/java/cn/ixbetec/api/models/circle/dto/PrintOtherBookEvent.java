/*
 * A plain Serializable value object for a print record. Its fields are package-private, so the
 * JSON mapper in the same package can read date directly, and its only logic is the scaling in
 * getDate().
 */
package cn.ixbetec.api.models.circle.dto;

import cn.ixbetec.api.models.BookObj;
import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 圈子内印行记录
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintOtherBookEvent implements Serializable {
    private static long serialVersionUID = 1287L;

    /**
     * Returns the stored value times 1000, so a stored 1600000000 comes back as 1600000000000.
     * setDate takes the unscaled value, so passing this result back in scales it twice.
     */
    public long getDate() {
        return date*1000;
    }

    public void setDate(long date) {
        this.date = date;
    }

    /**
     * 印行日期
     */
    long date;

    /**
     * 书籍信息
     */
    BookObj bookInfo;

    /**
     * 印行有效值
     */
    int castPoint;

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }

    public int getCastPoint() {
        return castPoint;
    }

    public void setCastPoint(int castPoint) {
        this.castPoint = castPoint;
    }

    /**
     * 用户信息
     */
    UserObj userInfo;

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
