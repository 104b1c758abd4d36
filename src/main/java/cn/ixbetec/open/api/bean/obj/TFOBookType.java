/*
 * Holds one book template's values (type, picture, name, sort order, print info, size, charge and
 * buy ints, price) and lets Android pass them between components inside a Parcel. writeToParcel
 * flattens the fields in a fixed sequence. CREATOR rebuilds an object through the protected Parcel
 * constructor, which reads them back in that same sequence, so a new field must be added at the
 * same position in both places.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.response.PrintInfo;

public class TFOBookType implements Parcelable {

    int           bookType;
    String        templatePic;
    String        templateName;
    int           orderBy;
    PrintInfo     printInfo;
    int           book_width;
    int           book_height;
    int           is_charge;
    int           is_buy;

    /**
     * Written last and read last; a double, so it is the only field read with readDouble.
     */
    double price;

    public TFOBookType(){
        super();
    }

    public int getBookHeight() {
        return book_height;
    }

    public int getBookType() {
        return bookType;
    }

    public int getBookWidth() {
        return book_width;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public double getPrice() {
        return price;
    }

    public PrintInfo getPrintInfo() {
        return printInfo;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplatePic() {
        return templatePic;
    }

    public void setBookHeight(int book_height) {
        this.book_height = book_height;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setBookWidth(int book_width) {
        this.book_width = book_width;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrintInfo(PrintInfo printInfo) {
        this.printInfo = printInfo;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplatePic(String templatePic) {
        this.templatePic = templatePic;
    }

    /**
     * 用来编写数据结构（相当于c结构体里面的序列化）
     * 实现Parcelable接口的时候，一定一定保证读取数据和写入数据的类型一致
     * @param dest  会将各个属性都写入这个对象
     * @param flags 写入 printInfo 时传递的标志位
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position only, with no field names, so this sequence is the wire
        // format; swapping two writes here without swapping the matching reads below silently puts
        // values in the wrong fields.
        dest.writeInt(bookType);
        dest.writeString(templatePic);
        dest.writeString(templateName);
        dest.writeInt(orderBy);
        // The PrintInfo object is nested as a Parcelable, so it can be null and is written
        // together with its own class information.
        dest.writeParcelable(printInfo,flags);
        dest.writeInt(book_width);
        dest.writeInt(book_height);
        dest.writeInt(is_charge);
        dest.writeInt(is_buy);
        dest.writeDouble(price);
    }



    /**
     * Android calls createFromParcel when unmarshalling, and calls newArray when it needs a typed
     * array of this class.
     */
    public static final Parcelable.Creator<TFOBookType> CREATOR = new Parcelable.Creator<TFOBookType>(){

        public TFOBookType createFromParcel(Parcel source) {
            return new TFOBookType(source);
        }

        public TFOBookType[] newArray(int size) {
            return new TFOBookType[size];
        }
    };

    protected TFOBookType(Parcel in) {
        bookType = in.readInt();
        templatePic = in.readString();
        templateName = in.readString();
        orderBy = in.readInt();
        // PrintInfo's class loader lets readParcelable find and build the nested object.
        printInfo = in.readParcelable(PrintInfo.class.getClassLoader());
        book_width = in.readInt();
        book_height = in.readInt();
        is_charge = in.readInt();
        is_buy = in.readInt();
        price = in.readDouble();
    }

    /**
     * Returns 0 because none of the fields is a file descriptor needing special handling.
     */
    public int describeContents() {
        return 0;
    }
}
