/*
 * Holds book and order fields: strings such as bookId and orderId, int counts, double prices, a
 * long payEndTime, and the four int option codes size, paper, color and pack. It also holds
 * dataList, a table of print parameters. getBookDecoration turns the four option codes into one
 * slash-separated label by looking each code up in dataList through getPropertyShow. The object is
 * filled from JSON through its package-private fields and setters. It can be written to and
 * rebuilt from an Android Parcel, whose write and read orders mirror each other.
 */
package cn.ixbetec.ui.crowdfunding.responses;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;
import cn.ixbetec.ui.order.beans.PrintParamObj;
import cn.ixbetec.ui.order.responses.PrintParamResponse;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * NONPRIVATE_FIELDS makes the JSON mapper pick up the package-private fields below; a field made
 * private would drop out of the JSON.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class PrintArgumentsResponse extends BaseResponse implements Parcelable {
    String bookCover;
    String bookId;
    String bookName;
    int bookPage;
    int bookCount;
    double bookPrepay;
    double bookPrice;
    double bookSalePrice;
    int bookSum;
    int bookType;
    int color;
    int pack;
    double payPrice;
    String dataId;
    /**
     * Print parameter table. Each entry has a key such as "size" and a list of value/show pairs,
     * and getPropertyShow searches it.
     */
    List<PrintParamResponse> dataList;
    long payEndTime;
    String phase;
    int paper;
    int size;
    int type;
    String orderId;
    String userPhone;
    String description;

    /**
     * Public no-argument constructor, which the JSON mapper calls to create an empty instance
     * before filling it.
     */
    public PrintArgumentsResponse() {
    }

    public int getBookCount() {
        return bookCount;
    }

    public String getBookCover() {
        return bookCover;
    }

    /**
     * Example: size 3 has show text "S3,extra", paper 1 shows "P1", color 2 shows "C2" and pack 0
     * shows "K0", so the result is "S3/P1/C2/K0". A code with no match contributes an empty
     * string, so four misses give "///".
     */
    public String getBookDecoration() {
        // 尺寸/内页纸张/内页颜色/装订方式
        String sizePropertyShow = getPropertyShow("size", String.valueOf(getSize()));
        //去除逗号后面的值
        int firstChildPos = sizePropertyShow.indexOf(",");
        // indexOf gives -1 when there is no comma, and then the size text is kept whole. Only the
        // size text is cut; the other three are used as found.
        if (firstChildPos > -1) {
            sizePropertyShow = sizePropertyShow.substring(0, firstChildPos);
        }

        StringBuilder bookSize = new StringBuilder();
        bookSize.append(sizePropertyShow).append("/")
                .append(getPropertyShow("paper", String.valueOf(getPaper()))).append("/")
                .append(getPropertyShow("color", String.valueOf(getColor()))).append("/")
                .append(getPropertyShow("pack", String.valueOf(getPack())));

        return bookSize.toString();
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookPage() {
        return bookPage;
    }

    public double getBookPrepay() {
        return bookPrepay;
    }

    public double getBookPrice() {
        return bookPrice;
    }

    public double getBookSalePrice() {
        return bookSalePrice;
    }

    public int getBookSum() {
        return bookSum;
    }

    public int getBookType() {
        return bookType;
    }

    public int getColor() {
        return color;
    }

    public String getDataId() {
        return dataId;
    }

    public List<PrintParamResponse> getDataList() {
        return dataList;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPack() {
        return pack;
    }

    public int getPaper() {
        return paper;
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getPhase() {
        return phase;
    }

    /**
     * Scans dataList in order and returns the show text of the first value equal to value under an
     * entry whose key equals key. An entry with a matching key but no matching value is passed
     * over and the search goes on. Values are compared as strings, so the callers'
     * String.valueOf(3) matches "3" but not "03". With no match the result is "".
     */
    public String getPropertyShow(String key, String value) {
        for (PrintParamResponse param : dataList) {
            if (key.equals(param.getKey())) {
                for (PrintParamObj obj : param.getValueList()) {
                    if (value.equals(obj.getValue())) {
                        return obj.getShow();
                    }
                }
            }
        }
        return "";
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookPage(int bookPage) {
        this.bookPage = bookPage;
    }

    public void setBookPrepay(double bookPrepay) {
        this.bookPrepay = bookPrepay;
    }

    public void setBookPrice(double bookPrice) {
        this.bookPrice = bookPrice;
    }

    public void setBookSalePrice(double bookSalePrice) {
        this.bookSalePrice = bookSalePrice;
    }

    public void setBookSum(int bookSum) {
        this.bookSum = bookSum;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDataList(List<PrintParamResponse> dataList) {
        this.dataList = dataList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public void setPaper(int paper) {
        this.paper = paper;
    }

    public void setPayEndTime(long payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * 0 means no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel holds an untyped sequence, so this write order, which starts with payPrice rather
     * than following the field declarations, must match the reads in the Parcel constructor one
     * for one. A new field has to be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.payPrice);
        dest.writeInt(this.bookCount);
        dest.writeString(this.bookCover);
        dest.writeString(this.bookId);
        dest.writeInt(this.bookPage);
        dest.writeDouble(this.bookPrepay);
        dest.writeDouble(this.bookPrice);
        dest.writeDouble(this.bookSalePrice);
        dest.writeInt(this.bookSum);
        dest.writeInt(this.bookType);
        dest.writeInt(this.color);
        dest.writeString(this.dataId);
        // writeList writes the size and then each element through Parcel.writeValue, so each
        // element must be of a type Parcel can write.
        dest.writeList(this.dataList);
        dest.writeString(this.orderId);
        dest.writeInt(this.paper);
        dest.writeLong(this.payEndTime);
        dest.writeString(this.phase);
        dest.writeInt(this.size);
        dest.writeInt(this.type);
        dest.writeInt(this.pack);
        dest.writeString(this.userPhone);
        dest.writeString(this.description);
        dest.writeString(this.bookName);
    }

    /**
     * Reached through CREATOR; it reads exactly the sequence writeToParcel wrote.
     */
    protected PrintArgumentsResponse(Parcel in) {
        this.payPrice = in.readDouble();
        this.bookCount = in.readInt();
        this.bookCover = in.readString();
        this.bookId = in.readString();
        this.bookPage = in.readInt();
        this.bookPrepay = in.readDouble();
        this.bookPrice = in.readDouble();
        this.bookSalePrice = in.readDouble();
        this.bookSum = in.readInt();
        this.bookType = in.readInt();
        this.color = in.readInt();
        this.dataId = in.readString();
        // readList appends into the list it is given, so a new list is created first, and the
        // restored dataList is never null.
        this.dataList = new ArrayList<PrintParamResponse>();
        // Element classes are resolved with the class loader that loaded PrintParamResponse.
        in.readList(this.dataList, PrintParamResponse.class.getClassLoader());
        this.orderId = in.readString();
        this.paper = in.readInt();
        this.payEndTime = in.readLong();
        this.phase = in.readString();
        this.size = in.readInt();
        this.type = in.readInt();
        this.pack = in.readInt();
        this.userPhone = in.readString();
        this.description = in.readString();
        this.bookName = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<PrintArgumentsResponse> CREATOR = new Parcelable.Creator<PrintArgumentsResponse>() {
        @Override
        public PrintArgumentsResponse createFromParcel(Parcel source) {
            return new PrintArgumentsResponse(source);
        }

        @Override
        public PrintArgumentsResponse[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the Parcelable contract
            // expects.
            return new PrintArgumentsResponse[size];
        }
    };
}
