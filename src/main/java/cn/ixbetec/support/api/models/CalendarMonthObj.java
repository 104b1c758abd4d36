/*
 * Holds one calendar month element. LoganSquare fills it through its non-private fields, and
 * Android passes it between components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the same 26 fields in the same order with the same types, because Parcel reads are
 * positional. CREATOR connects that constructor to the platform's unparcelling.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Des:
 * 日历-本月
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarMonthObj implements Parcelable {

    public String align;
    public double angle;
    public String bgcolor;
    public String content;
    public String contentflag;
    public int depth;
    /**
     * May be null. This happens when JSON omits the key or carries a non-object value, and
     * writeParcelable records that state.
     */
    public CalendarFontObj fontDto;        //   font
    public double height;
    public int infoid;
    public double left;
    public int maskId;
    public String pagecontentid;
    public double picHeight;
    public double picWidth;
    public String picid;
    public int textlenth;
    public int textstartnum;
    public double top;
    public int type;
    public String valign;
    public double width;
    public double x;
    public double y;
    public double yheight;
    public String yurl;
    public double ywidth;

    /**
     * The JSON mapper builds each instance through this no-argument constructor before filling the
     * fields.
     */
    public CalendarMonthObj() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.align);
        dest.writeDouble(this.angle);
        dest.writeString(this.bgcolor);
        dest.writeString(this.content);
        dest.writeString(this.contentflag);
        dest.writeInt(this.depth);
        // writeParcelable stores the font's class name before its contents, or a null marker that
        // readParcelable turns back into null.
        dest.writeParcelable(this.fontDto, 0);
        dest.writeDouble(this.height);
        dest.writeInt(this.infoid);
        dest.writeDouble(this.left);
        dest.writeInt(this.maskId);
        dest.writeString(this.pagecontentid);
        dest.writeDouble(this.picHeight);
        dest.writeDouble(this.picWidth);
        dest.writeString(this.picid);
        dest.writeInt(this.textlenth);
        dest.writeInt(this.textstartnum);
        dest.writeDouble(this.top);
        dest.writeInt(this.type);
        dest.writeString(this.valign);
        dest.writeDouble(this.width);
        dest.writeDouble(this.x);
        dest.writeDouble(this.y);
        dest.writeDouble(this.yheight);
        dest.writeString(this.yurl);
        dest.writeDouble(this.ywidth);
    }

    /**
     * Each read must mirror the matching write in writeToParcel. If a field is added or reordered
     * on only one side, every later value is read from the wrong bytes. For example, the int read
     * for depth would take data written as a double.
     */
    protected CalendarMonthObj(Parcel in) {
        this.align = in.readString();
        this.angle = in.readDouble();
        this.bgcolor = in.readString();
        this.content = in.readString();
        this.contentflag = in.readString();
        this.depth = in.readInt();
        // CalendarFontObj's class loader resolves the class name that writeParcelable stored.
        this.fontDto = in.readParcelable(CalendarFontObj.class.getClassLoader());
        this.height = in.readDouble();
        this.infoid = in.readInt();
        this.left = in.readDouble();
        this.maskId = in.readInt();
        this.pagecontentid = in.readString();
        this.picHeight = in.readDouble();
        this.picWidth = in.readDouble();
        this.picid = in.readString();
        this.textlenth = in.readInt();
        this.textstartnum = in.readInt();
        this.top = in.readDouble();
        this.type = in.readInt();
        this.valign = in.readString();
        this.width = in.readDouble();
        this.x = in.readDouble();
        this.y = in.readDouble();
        this.yheight = in.readDouble();
        this.yurl = in.readString();
        this.ywidth = in.readDouble();
    }

    public static final Parcelable.Creator<CalendarMonthObj> CREATOR = new Parcelable.Creator<CalendarMonthObj>() {
        @Override
        public CalendarMonthObj createFromParcel(Parcel source) {
            return new CalendarMonthObj(source);
        }

        @Override
        public CalendarMonthObj[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, as the Parcelable
            // contract requires for reading arrays.
            return new CalendarMonthObj[size];
        }
    };
}
