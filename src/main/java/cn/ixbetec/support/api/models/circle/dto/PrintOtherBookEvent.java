/*
 * Holds a book-printing activity with its book, a total point count, a date and a user. Its JSON
 * mapper fills it through the setters, and it is also Java-serializable.
 */
package cn.ixbetec.support.api.models.circle.dto;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

//感恩住印书
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PrintOtherBookEvent implements Serializable {
    static private long serialVersionUID = 1287;
    BookObj bookInfo;
    //感恩总点数
    int castPoint;
    //出书时间
    long date;
    UserObj userInfo;

    public BookObj getBookInfo() {
        return bookInfo;
    }

    public int getCastPoint() {
        return castPoint;
    }

    public long getDate() {
        // Returns the stored date times 1000, so 1600 gives 1600000; the mapper writes the
        // unscaled field, so the JSON keeps the parsed value.
        return date * 1000;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setBookInfo(BookObj bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setCastPoint(int castPoint) {
        this.castPoint = castPoint;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }
}
