/*
 * A plain data holder for one positioned element. It has geometry as doubles, ids and counts as
 * ints, and text, colour and alignment as Strings. It also holds an optional nested
 * CalendarFontObj. The JSON mapper fills and reads its public fields directly, and it implements
 * Parcelable so it can be passed between Android components.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.JsonObject$FieldDetectionPolicy;

/**
 * With this policy, every non-private field below is mapped under its own name, which is why the
 * mapper uses the same spellings, such as textlenth.
 */
@JsonObject(fieldDetectionPolicy = JsonObject$FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarMonthObj implements Parcelable{

    /**
     * String and object fields start as null and are left out of JSON while null. Number fields
     * start at 0 and are always written.
     */
    public String align;
    public double angle;
    public String bgcolor;
    public String content;
    public String contentflag;
    public int depth;
    public CalendarFontObj fontDto;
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

    @Override
    public int describeContents() {
        // Returns 0, meaning no flags are set for file descriptors or other special contents.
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
        // Called with flags 0. A null fontDto is also written and comes back as null on the
        // reading side.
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
     * The JSON mapper needs this no-argument constructor to create the instance before it fills
     * the fields.
     */
    public CalendarMonthObj() {
    }

    /**
     * Used only by CREATOR. It rebuilds the object by reading values back in the order
     * writeToParcel wrote them.
     */
    protected CalendarMonthObj(Parcel in) {
        this.align = in.readString();
        this.angle = in.readDouble();
        this.bgcolor = in.readString();
        this.content = in.readString();
        this.contentflag = in.readString();
        this.depth = in.readInt();
        // The CalendarFontObj class loader lets the nested object's own creator be found when the
        // parcel is read in another component.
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

    /**
     * Android finds this static field by name when it unparcels the object, so it must remain
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<CalendarMonthObj> CREATOR = new Parcelable.Creator<CalendarMonthObj>() {
        @Override
        public CalendarMonthObj createFromParcel(Parcel source) {
            return new CalendarMonthObj(source);
        }

        @Override
        public CalendarMonthObj[] newArray(int size) {
            // The array's elements all start as null.
            return new CalendarMonthObj[size];
        }
    };
}
