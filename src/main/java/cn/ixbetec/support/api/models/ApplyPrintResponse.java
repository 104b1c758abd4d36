/*
 * Carries the print pre-check reply: delivery details, book title and page count, the user's
 * points, and two price tables, one keyed by dispatch and one by book size. Lookup methods scan
 * these tables for a chosen dispatch or book size and return the matching price. parseLoaction
 * turns the comma-separated location ids into district names through DistrictModel. The lists come
 * from the JSON mapper and must be set before any lookup runs.
 */
package cn.ixbetec.support.api.models;

import android.text.TextUtils;

import cn.ixbetec.support.api.models.db.DistrictModel;
import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 打印预处理
 * 处理预览数据以及是否可以打印
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplyPrintResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    /**
     * 打印收件地址
     */
    private String address;
    /**
     * 打印收件地址Id
     */
    private String addressId;
    /**
     * 打印书Id
     */
    private String bookId;
    /**
     * 打印收件人
     */
    private String contacts;
    /**
     * 打印收件人电话
     */
    private String contactsPhone;
    /**
     * 汇率
     */
    private int exchangeRate;
    /**
     * 邮寄运费价格列表
     */
    private List<ExpressPriceObj> expressPriceList;
    /**
     * 是否可以下单
     */
    private int isOrder;
    /**
     * 收货地址三段式 省-市-县(区)
     */
    private String location;
    /**
     * 打印书数量
     */
    private int num;
    /**
     * 个人点数
     */
    private long points;
    /**
     * 个人点数兑换的价格
     */
    private int pointsPrice;
    /**
     * 打印书名
     */
    private String title;
    /**
     * 打印总页数
     */
    private int totalPage;
    /**
     * 打印总价
     */
    private float totalPrice;
    /**
     * 各开本的价格列表
     */
    private List<BookPriceObj> totalPriceList;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getBookId() {
        return bookId;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Scans the whole list without stopping, so when several entries share a dispatch value the
     * last one wins. An unmatched dispatch gives 0. expressPriceList must be non-null, or the loop
     * throws NullPointerException.
     */
    public float getExpressPrice(int dispatch) {
        float postageRate = 0;
        for (ExpressPriceObj obj : expressPriceList) {
            if (obj.getDispatch() == dispatch) {
                postageRate = obj.getExpressPrice();
            }
        }
        return postageRate;
    }

    public List<ExpressPriceObj> getExpressPriceList() {
        return expressPriceList;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public String getLocation() {
        return location;
    }

    public int getNum() {
        return num;
    }

    /**
     * Multiplies the matching entry's page price by totalPage; a price of 2 over 40 pages gives
     * 80. With no match, or an empty list, the result is 0, and a later matching entry overrides
     * an earlier one.
     */
    public float getOriginalPrice(int bookSize) {
        float originalPrice = 0;
        for (BookPriceObj obj : totalPriceList) {
            if (obj.getBookSize() == bookSize) {
                originalPrice = obj.getPagePrice() * totalPage;
            }
        }
        return originalPrice;
    }

    /**
     * Returns the per-page price for the book size, or 0 when none matches. Like the other
     * lookups, it needs totalPriceList to be set.
     */
    public float getPagePrice(int bookSize) {
        float pagePrice = 0;
        for (BookPriceObj obj : totalPriceList) {
            if (obj.getBookSize() == bookSize) {
                pagePrice = obj.getPagePrice();
            }
        }
        return pagePrice;
    }

    public long getPoints() {
        return points;
    }

    public int getPointsPrice() {
        return pointsPrice;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Unlike the other lookups, this stores the match in the totalPrice field. With no matching
     * size it returns whatever totalPrice held before, either the last matched price or the value
     * from setTotalPrice.
     */
    public float getTotalPrice(int bookSize) {
        for (BookPriceObj obj : totalPriceList) {
            if (obj.getBookSize() == bookSize) {
                totalPrice = obj.getBookPrice();
            }
        }
        return totalPrice;
    }

    public List<BookPriceObj> getTotalPriceList() {
        return totalPriceList;
    }

    /**
     * Splits location on commas and appends each district's name with no separator. An id with no
     * DistrictModel record adds nothing, and a null or empty location returns an empty string.
     * Each id is queried twice, once for the null check and once for the name.
     */
    public String parseLoaction() {
        String address = "";
        if (TextUtils.isEmpty(location)) return address;
        for (String id : location.split(",")) {
            address += DistrictModel.query(id) == null ? "" : DistrictModel.query(id).getLocationName();
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setExpressPriceList(List<ExpressPriceObj> expressPriceList) {
        this.expressPriceList = expressPriceList;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public void setPointsPrice(int pointsPrice) {
        this.pointsPrice = pointsPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceList(List<BookPriceObj> totalPriceList) {
        this.totalPriceList = totalPriceList;
    }

    /**
     * int overload for points; the value widens to long, and the JSON mapper uses the long setter.
     */
    public void setPoints(int points) {
        this.points = points;
    }
}
