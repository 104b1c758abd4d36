/*
 * Holds a print-order quote returned by the server and parsed by LoganSquare, which fills
 * non-private fields and getter/setter pairs: recipient details, points, page count and two price
 * tables. The pricing methods scan a table for entries that match a book size or dispatch mode
 * instead of indexing into it. So the lists must be set before any of those methods is called, and
 * a key with no match yields 0 or, for the total price, the value already stored.
 */
package cn.ixbetec.models;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ApplyPrintResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    //汇率
    private int exchangeRate;
    //是否下单
    private int isOrder;
    //印刷总价
    private float totalPrice;
    //印刷积分
    private int pointsPrice;
    private int num;
    //收货人地址
    private String location;
    private String address;
    private String contacts;
    private String contactsPhone;
    private String bookId;
    private String addressId;
    private long points;

    private List<ExpressPriceObj> expressPriceList;
    private List<BookPriceObj> totalPriceList;
    private int totalPage;
    private String title;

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
     * Splits location on commas, looks each code up with DistrictModel.query and joins the found
     * locationName values with no separator. Codes that return null add nothing, and a null or
     * empty location gives "". For "a,b" where only "b" resolves, the result is just b's name.
     */
    public String parseLoaction() {
        String str = "";
        if (!TextUtils.isEmpty(location)) {
            String[] strings = location.split(",");
            for (String s : strings) {
                str += (DistrictModel.query(s) == null ? "" : DistrictModel.query(s).locationName);
            }
        }
        return str;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the page price of the last entry whose book size equals bookSize, since later
     * matches overwrite earlier ones; returns 0 if none match.
     */
    public float getPagePrice(int bookSize) {
        float price = 0.0f;
        for (BookPriceObj priceObj : totalPriceList) {
            price = priceObj.getBookSize() == bookSize ? priceObj.getPagePrice() : price;
        }
        return price;
    }

    /**
     * Multiplies the page price of the last matching size by totalPage, so 0.5 per page and 40
     * pages give 20.0; returns 0 when no size matches.
     */
    public float getOriginalPrice(int bookSize) {
        float price = 0.0f;
        for (BookPriceObj priceObj : totalPriceList) {
            price = priceObj.getBookSize() == bookSize ? priceObj.getPagePrice() * totalPage : price;
        }
        return price;
    }

    /**
     * Unlike the other lookups, this writes the matched book price into the totalPrice field. With
     * no match it returns whatever setTotalPrice, JSON parsing or an earlier call left there.
     */
    public float getTotalPrice(int bookSize) {
        for (BookPriceObj priceObj : totalPriceList) {
            totalPrice = priceObj.getBookSize() == bookSize ? priceObj.getBookPrice() : totalPrice;
        }
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPointsPrice() {
        return pointsPrice;
    }

    public void setPointsPrice(int pointsPrice) {
        this.pointsPrice = pointsPrice;
    }

    /**
     * Runs the same last-match scan over expressPriceList, keyed by dispatch mode, and returns 0
     * when no entry has that dispatch.
     */
    public float getExpressPrice(int dispatch) {
        float price = 0.0f;
        for (ExpressPriceObj i : expressPriceList) {
            price = (i.getDispatch() == dispatch) ? i.getExpressPrice() : price;
        }
        return price;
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
     * Overloads the long setter; both store into the same long field, the int value being widened.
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
