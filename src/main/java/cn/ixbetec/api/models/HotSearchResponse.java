/*
 * Response model holding three lists for a hot search: search items, users and book items,
 * alongside whatever BaseResponse carries. The fields are private, so its mapper reads and writes
 * them only through these getters and setters. A null list means the field was absent or was not a
 * JSON array.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HotSearchResponse extends BaseResponse{

    private ArrayList<HotSearchItem> dataList;

    public ArrayList<HotSearchItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<HotSearchItem> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<UserObj> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserObj> userList) {
        this.userList = userList;
    }

    public ArrayList<HotSearchBookItem> getBookList() {
        return bookList;
    }

    public void setBookList(ArrayList<HotSearchBookItem> bookList) {
        this.bookList = bookList;
    }

    private  ArrayList<UserObj> userList;
    private ArrayList<HotSearchBookItem> bookList;

}
