/*
 * Response model holding a list of books and WeChat binding fields, with two filtered views of the
 * list. Under the NONPRIVATE_FIELDS_AND_ACCESSORS policy LoganSquare reaches the private dataList
 * through its getter and setter.
 */
package cn.ixbetec.api.models;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimeBookResponse extends BaseResponse {
    private List<BookObj> dataList;

    String tfWeChatName;
    String tfWeChatNickName;

    String weChatName;//微信绑定的昵称
    int weChatStatus;//微信绑定状态

    public List<BookObj> getDataList() {
        return dataList;
    }

    /**
     * Removes entries from dataList itself rather than from a copy: books with pod type 8 always,
     * and sample books too unless includeSampleBook is true. Later calls to getDataList() see the
     * shortened list, and a null dataList throws.
     */
    public List<BookObj> getDataList(boolean includeSampleBook) {
        Iterator<BookObj> it = dataList.iterator();
        while (it.hasNext()) {
            BookObj book = it.next();
            if ((!includeSampleBook && book.sampleBook()) || book.getPodType() == 8) {
                it.remove();
            }
        }
        return dataList;
    }

    /**
     * Builds a new list and leaves dataList untouched; for example, bookType 2 keeps only
     * non-sample books of type 2. Pod type is not checked here.
     */
    public List<BookObj> getDataList(int bookType) {
        List<BookObj> list = new ArrayList<>();
        for (BookObj book : dataList) {
            if (book.getBookType() == bookType && !book.sampleBook()) {
                list.add(book);
            }
        }
        return list;
    }

    public void setDataList(List<BookObj> dataList) {
        this.dataList = dataList;
    }

    public int getWeChatStatus() {
        return weChatStatus;
    }

    public void setWeChatStatus(int weChatStatus) {
        this.weChatStatus = weChatStatus;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    public String getTfWeChatName() {
        return tfWeChatName;
    }

    public void setTfWeChatName(String tfWeChatName) {
        this.tfWeChatName = tfWeChatName;
    }

    public String getTfWeChatNickName() {
        return tfWeChatNickName;
    }

    public void setTfWeChatNickName(String tfWeChatNickName) {
        this.tfWeChatNickName = tfWeChatNickName;
    }
}
