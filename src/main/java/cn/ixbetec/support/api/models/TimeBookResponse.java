/*
 * Response carrying a list of books plus account notification fields, filled from JSON by
 * LoganSquare. Two filtered views of the list are offered. One trims the stored list in place; the
 * other builds a new list and leaves the stored one unchanged. So calling the first before the
 * second changes what the second sees.
 */
package cn.ixbetec.support.api.models;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TimeBookResponse extends BaseResponse {
    /**
     * Private with public accessors, so LoganSquare binds it through getDataList() and
     * setDataList(), while the four package-private fields below are bound directly.
     */
    private List<BookObj> dataList;

    // 微信公众号相关信息
    /**
     * 官方公众号微信号
     */
    String tfWeChatName;
    /**
     * 用户公众号昵称
     */
    String tfWeChatNickName;
    /**
     * 用户公众号微信号
     */
    String weChatName;
    /**
     * 用户公众号提醒状态
     */
    int weChatStatus;

    public List<BookObj> getDataList() {
        return dataList;
    }

    /**
     * @return 官方公众号微信号
     */
    public String getTfWeChatName() {
        return tfWeChatName;
    }

    /**
     * @return 用户公众号昵称
     */
    public String getTfWeChatNickName() {
        return tfWeChatNickName;
    }

    /**
     * @return 用户公众号微信号
     */
    public String getWeChatName() {
        return weChatName;
    }

    /**
     * @return 用户公众号提醒状态
     */
    public int getWeChatStatus() {
        return weChatStatus;
    }

    public void setDataList(List<BookObj> dataList) {
        this.dataList = dataList;
    }

    /**
     * @param tfWeChatName 官方公众号微信号
     */
    public void setTfWeChatName(String tfWeChatName) {
        this.tfWeChatName = tfWeChatName;
    }

    /**
     * @param tfWeChatNickName 用户公众号昵称
     */
    public void setTfWeChatNickName(String tfWeChatNickName) {
        this.tfWeChatNickName = tfWeChatNickName;
    }

    /**
     * @param weChatName 用户公众号微信号
     */
    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    /**
     * @param weChatStatus 用户公众号提醒状态
     */
    public void setWeChatStatus(int weChatStatus) {
        this.weChatStatus = weChatStatus;
    }

    /**
     * @param isSampleIncluded true-包含样书 false-不包含
     * @return 从书列表中移除podType为8的书，并按参数决定是否移除样书（直接修改原列表）
     */
    public List<BookObj> getDataList(boolean isSampleIncluded) {
        // Needs dataList to be set, and the list must support Iterator.remove, since books are
        // removed from the stored list itself rather than a copy.
        Iterator<BookObj> iterator = dataList.iterator();
        while (iterator.hasNext()) {
            BookObj next = iterator.next();
            // && binds tighter than ||, so a book with podType 8 is removed whatever the flag is.
            // With isSampleIncluded true, a sample book of podType 3 stays; with false, it is
            // removed.
            if (!isSampleIncluded && next.isSampleBook() || next.getPodType() == 8) {
                iterator.remove();
            }
        }
        return dataList;
    }

    /**
     * @param bookType 书类型
     * @return 依据bookType过滤书列表（不含样书）
     */
    public List<BookObj> getDataList(int bookType) {
        // Builds a fresh list and leaves the stored list untouched; if no book matches the given
        // type, it returns an empty list rather than null.
        List<BookObj> list = new ArrayList<>();
        for (BookObj obj : dataList) {
            if (obj.getBookType() == bookType && !obj.isSampleBook()) {
                list.add(obj);
            }
        }
        return list;
    }
}
