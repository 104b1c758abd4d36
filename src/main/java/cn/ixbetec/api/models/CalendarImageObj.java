/*
 * Holds position, size, text and picture fields plus an optional nested CalendarFontObj.
 * LoganSquare fills it through its public fields, and it can be written to and rebuilt from an
 * Android Parcel. The JSON mapper and the Parcel methods each list every field, so a new field has
 * to be added to all of them.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarImageObj implements Parcelable {

    public String align;

    public float angle;

    public String bgcolor;

    public String content;

    public String contentflag;

    public int depth;

    public CalendarFontObj fontDto;

    public float height;

    public int imagType;

    public int infoid;

    public float left;

    public int maskId;

    public String pagecontentid;

    public float picHeight;

    public String picName;

    public float picWidth;

    public String picid;

    public int textlenth;

    public int textstartnum;

    public float top;

    public int type;

    public String valign;

    public float width;

    public float x;

    public float y;

    public float yheight;

    public String yurl;

    public float ywidth;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is not the declaration order: imagType is written last, and the Parcel
     * constructor also reads it last. The two methods must keep the same sequence and the same
     * types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.align);
        dest.writeFloat(this.angle);
        dest.writeString(this.bgcolor);
        dest.writeString(this.content);
        dest.writeString(this.contentflag);
        dest.writeInt(this.depth);
        // writeParcelable stores the font's class name before its fields, and a null fontDto is
        // written as null and reads back as null. Flags 0 requests no special write options.
        dest.writeParcelable(this.fontDto, 0);
        dest.writeFloat(this.height);
        dest.writeInt(this.infoid);
        dest.writeFloat(this.left);
        dest.writeInt(this.maskId);
        dest.writeString(this.pagecontentid);
        dest.writeFloat(this.picHeight);
        dest.writeString(this.picName);
        dest.writeFloat(this.picWidth);
        dest.writeString(this.picid);
        dest.writeInt(this.textlenth);
        dest.writeInt(this.textstartnum);
        dest.writeFloat(this.top);
        dest.writeInt(this.type);
        dest.writeString(this.valign);
        dest.writeFloat(this.width);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.yheight);
        dest.writeString(this.yurl);
        dest.writeFloat(this.ywidth);
        dest.writeInt(this.imagType);
    }

    public CalendarImageObj() {
    }

    /**
     * Reads the fields in the exact sequence writeToParcel wrote them. A mismatch in order or type
     * shifts every later value, for example reading a float where an int was written.
     */
    protected CalendarImageObj(Parcel in) {
        this.align = in.readString();
        this.angle = in.readFloat();
        this.bgcolor = in.readString();
        this.content = in.readString();
        this.contentflag = in.readString();
        this.depth = in.readInt();
        // CalendarFontObj's class loader lets readParcelable locate the font's CREATOR, which is
        // the CalendarFontObj$1 instance.
        this.fontDto = in.readParcelable(CalendarFontObj.class.getClassLoader());
        this.height = in.readFloat();
        this.infoid = in.readInt();
        this.left = in.readFloat();
        this.maskId = in.readInt();
        this.pagecontentid = in.readString();
        this.picHeight = in.readFloat();
        this.picName = in.readString();
        this.picWidth = in.readFloat();
        this.picid = in.readString();
        this.textlenth = in.readInt();
        this.textstartnum = in.readInt();
        this.top = in.readFloat();
        this.type = in.readInt();
        this.valign = in.readString();
        this.width = in.readFloat();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.yheight = in.readFloat();
        this.yurl = in.readString();
        this.ywidth = in.readFloat();
        this.imagType = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<CalendarImageObj> CREATOR = new CalendarImageObj$1();
}
