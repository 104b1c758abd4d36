/*
 * Holds a printed-book activity: the book, its date and the user it belongs to. Its JSON mapper
 * fills it through the setters, and it is also Java-serializable.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintBookEvent implements Serializable {
    static private long serialVersionUID = 1287;
    //书籍
    BookObj bookInfo;
    //出书时间
    long date;
    //动态主体
    UserObj userInfo;

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public long getDate() {
        // Returns the stored date times 1000, so 1600 becomes 1600000; the mapper divides by 1000
        // again when it writes JSON.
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
