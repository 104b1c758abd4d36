/*
 * Holds one calendar template entry as public fields. LoganSquare maps them to JSON under
 * NONPRIVATE_FIELDS, and Android copies them across processes as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order and with the same types.
 * Their order is not the declaration order (selectedPicPath comes before selected), so a new field
 * needs matching additions in both methods and in the JSON mapper.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 模板列表
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarTemplateItem implements Parcelable {
    public String bgColor;
    public String bgUrl;
    public int id;
    public CalendarImageObj imageContent;
    public CalendarMonthObj monthContent;
    public int monthId;
    public String name;
    public int stat;
    public float tpHeight;
    public String tpUrl;
    public float tpWidth;
    public int tpid;
    public int type;
    public String wordAlign;
    public CalendarWordObj wordContent;


    public boolean selected;
    public String selectedPicPath;

    public String bookId;
    public String bookType;

    public CalendarTemplateItem() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The parcel stores values
     * without names, so one misplaced read shifts every later one.
     */
    protected CalendarTemplateItem(Parcel in) {
        this.bgColor = in.readString();
        this.bgUrl = in.readString();
        this.id = in.readInt();
        // Each nested object is read with its own class's loader so its CREATOR can be found. A
        // null that was written reads back as null.
        this.imageContent = in.readParcelable(CalendarImageObj.class.getClassLoader());
        this.monthContent = in.readParcelable(CalendarMonthObj.class.getClassLoader());
        this.monthId = in.readInt();
        this.name = in.readString();
        this.stat = in.readInt();
        this.tpHeight = in.readFloat();
        this.tpUrl = in.readString();
        this.tpWidth = in.readFloat();
        this.tpid = in.readInt();
        this.type = in.readInt();
        this.wordAlign = in.readString();
        this.wordContent = in.readParcelable(CalendarWordObj.class.getClassLoader());
        this.selectedPicPath = in.readString();
        // selected travels as a single byte: any nonzero byte, normally 1, gives true, and 0 gives
        // false.
        this.selected = in.readByte() != 0;
        this.bookId = in.readString();
        this.bookType = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name when recreating the object from a
     * parcel.
     */
    public static final Creator<CalendarTemplateItem> CREATOR = new CalendarTemplateItem$1();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgColor);
        dest.writeString(this.bgUrl);
        dest.writeInt(this.id);
        // Nested objects are written with flags 0. A null reference is accepted here and comes
        // back as null in the constructor.
        dest.writeParcelable(this.imageContent, 0);
        dest.writeParcelable(this.monthContent, 0);
        dest.writeInt(this.monthId);
        dest.writeString(this.name);
        dest.writeInt(this.stat);
        dest.writeFloat(this.tpHeight);
        dest.writeString(this.tpUrl);
        dest.writeFloat(this.tpWidth);
        dest.writeInt(this.tpid);
        dest.writeInt(this.type);
        dest.writeString(this.wordAlign);
        dest.writeParcelable(this.wordContent, 0);
        dest.writeString(this.selectedPicPath);
        // The boolean is written as byte 1 or 0, matching the readByte check in the constructor.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.bookId);
        dest.writeString(this.bookType);
    }
}
