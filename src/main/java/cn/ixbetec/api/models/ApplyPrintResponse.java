/*
 * Holds a print-order quote: book, contact and delivery details plus price tables keyed by book
 * size and by dispatch type, filled from JSON by its mapper. The lookup methods scan a table for a
 * given mode or type and return the price of the last matching entry, or a default when nothing
 * matches. getTotalPrice also stores what it finds in totalPrice, so that field keeps the last
 * result and is returned unchanged after a miss.
 */
package cn.ixbetec.api.models;

import android.text.TextUtils;

import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.api.models.db.DistrictModel;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplyPrintResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    /**
     * Price table per book size; the price lookups iterate it without a null check, so it must be
     * set before they are called.
     */
    private List<BookPriceObj> totalPriceList;
    private String bookId;
    private int exchangeRate;

    private String title;
    /**
     * Not part of the JSON mapping; set only by setTotalPrice or by a getTotalPrice call that
     * finds a match.
     */
    private float totalPrice;
    private int pointsPrice;
    private int num;
    private long points;
    private String addressId;
    private String location;
    private String address;
    private String contacts;
    private String contactsPhone;
    private int totalPage;
    private List<ExpressPriceObj> expressPriceList;
    private int isOrder;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPoints(long points) {
        this.points = points;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(int exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public List<BookPriceObj> getTotalPriceList() {
        return totalPriceList;
    }

    public void setTotalPriceList(List<BookPriceObj> totalPriceList) {
        this.totalPriceList = totalPriceList;
    }

    public List<ExpressPriceObj> getExpressPriceList() {
        return expressPriceList;
    }

    public void setExpressPriceList(List<ExpressPriceObj> expressPriceList) {
        this.expressPriceList = expressPriceList;
    }

    /**
     * Splits a comma-separated list of district codes and joins their names with no separator; for
     * "a,b" where only a is found, the result is just a's name. A location with no comma, even a
     * single valid code, gives an empty string.
     */
    public String parseLoaction() {
        if (TextUtils.isEmpty(location) || location.contains(",") == false)
            return "";

        String ret = "";
        String[] citys = location.split(",");
        for(String code: citys) {
            DistrictModel district = DistrictModel.query(code);
            ret += (district == null ? "" : district.getLocationName());
        }
        return ret;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * When several entries share a size, the last one wins; with no match the result is 0.
     */
    public float getPagePrice(int mode) {
        float retPrice = 0;
        for (BookPriceObj bookPriceObj: totalPriceList) {
            retPrice = (bookPriceObj.getBookSize() == mode ? bookPriceObj.getPagePrice() : retPrice);
        }
        return retPrice;
    }

    /**
     * Page price times totalPage, for example 120 pages at 0.5 per page gives 60.0; no matching
     * size gives 0.
     */
    public float getOriginalPrice(int mode) {
        float retPrice = 0;
        for (BookPriceObj bookPriceObj: totalPriceList) {
            retPrice = (bookPriceObj.getBookSize() == mode ? totalPage*bookPriceObj.getPagePrice() : retPrice);
        }
        return retPrice;
    }

    /**
     * Unlike the other lookups, a miss does not give 0 but whatever totalPrice already held, and a
     * hit overwrites that field.
     */
    public float getTotalPrice(int mode) {
        for (BookPriceObj bookPriceObj: totalPriceList) {
            if (bookPriceObj.getBookSize() == mode) {
                totalPrice = bookPriceObj.getBookPrice();
            }
        }
        return totalPrice;
    }

    public void setTotalPrice(float price) {
        totalPrice = price;
    }

    public int getPointsPrice() {
        return pointsPrice;
    }

    public void setPointsPrice(int pointsPrice) {
        this.pointsPrice = pointsPrice;
    }

    /**
     * Same last-match-wins scan over expressPriceList, matched on the dispatch value, giving 0
     * when no entry matches.
     */
    public float getExpressPrice(int expressType) {
        float retPrice = 0;
        for (ExpressPriceObj expressPriceObj: expressPriceList) {
            retPrice = (expressPriceObj.getDispatch() == expressType ? expressPriceObj.getExpressPrice() : retPrice);
        }
        return retPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }



    public long getPoints() {
        return points;
    }

    /**
     * Overload that takes an int and widens it into the same long field as setPoints(long).
     */
    public void setPoints(int points) {
        this.points = points;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }
}
