/*
 * Data block of the home response with three lists: banners, books and make-book entries. Each
 * list is null until set, and the mapper sets it to null again when the JSON value is not an
 * array. HomeDataCombo substitutes an empty list only when this whole object is missing, not when
 * a single list is null.
 */
package cn.ixbetec.ui.home.response;

import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.HomeBannerItem;
import cn.ixbetec.support.mvp.model.response.bases.BaseModule;
import cn.ixbetec.ui.home.beans.HomeMakeBookDataObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class HomeDataObj extends BaseModule {

    private List<HomeBannerItem> bannerList;
    private List<BookObj> bookList;
    /**
     * Read from and written to the JSON key makeBookList.
     */
    private List<HomeMakeBookDataObj> makeBookList;

    public void setBannerList(List<HomeBannerItem> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBookList(List<BookObj> bookList) {
        this.bookList = bookList;
    }

    public List<HomeBannerItem> getBannerList() {
        return bannerList;
    }

    public List<BookObj> getBookList() {
        return bookList;
    }

    public List<HomeMakeBookDataObj> getMakeBookList() {
        return makeBookList;
    }

    public void setMakeBookList(List<HomeMakeBookDataObj> makeBookList) {
        this.makeBookList = makeBookList;
    }
}
