/*
 * Plain holder for one recommended user entry: a book, a user and an int relationship, filled and
 * read through its accessors by the mapper. Both object fields stay null when missing from the
 * JSON, and relationship then stays 0.
 */
package cn.ixbetec.ui.home.beans;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 *
 * 首页推荐用户
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomeRecommendUserObj {

    private BookObj bookinfo;
    private int relationship;
    private UserObj userInfo;


    public void setBookinfo(BookObj bookinfo) {
        this.bookinfo = bookinfo;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    public BookObj getBookinfo() {
        return bookinfo;
    }

    public int getRelationship() {
        return relationship;
    }

    public UserObj getUserInfo() {
        return userInfo;
    }

}
