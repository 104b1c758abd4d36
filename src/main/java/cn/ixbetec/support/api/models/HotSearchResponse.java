/*
 * Holds a hot-search result: lists of books, general items and users on top of the BaseResponse
 * fields. Because the fields are private, the annotation's policy lets LoganSquare bind through
 * the public accessors.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HotSearchResponse extends BaseResponse{

    /**
     * Each list stays null until it is set. The JSON mapper also stores null when the payload
     * value is not an array.
     */
    private ArrayList<HotSearchBookItem> bookList;
    private ArrayList<HotSearchItem> dataList;
    private ArrayList<UserObj> userList;

    public ArrayList<HotSearchBookItem> getBookList(){
        return bookList;
    }

    public ArrayList<HotSearchItem> getDataList(){
        return dataList;
    }

    public ArrayList<UserObj> getUserList(){
        return userList;
    }

    public void setBookList(ArrayList<HotSearchBookItem> bookList){
        this.bookList=bookList;
    }

    public void setDataList(ArrayList<HotSearchItem> dataList){
        this.dataList=dataList;
    }

    public void setUserList(ArrayList<UserObj> userList){
        this.userList=userList;
    }

}
