/*
 * Describes one positioned element through public fields used for both JSON mapping and Android
 * parceling. The fields cover placement (x, y, top, left, width, height, angle, depth), a text
 * range, picture data, colours and an optional nested CalendarFontObj.
 * CalendarImageObj$$JsonObjectMapper reads and writes the fields by name, while writeToParcel and
 * the Parcel constructor move them by position, so those two must keep the same order.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarImageObj implements Parcelable {
    public String align;
    public float angle;
    public String bgcolor;
    public String content;
    public String contentflag;// 内容标签
    public int depth;// img层级
    /**
     * May be null; both the JSON mapper and the parcel code carry a null through unchanged.
     */
    public CalendarFontObj fontDto;
    public float height;
    public int infoid;
    public float left;
    public int maskId;
    public String pagecontentid;
    public float picHeight;
    public float picWidth;
    public String picid;
    public int textlenth;//文字内容长度
    public int textstartnum;//文字起始位置
    public float top;

    public int type;// 区分图片与文字
    public String valign;
    public float width;
    /**
     * x and y share one declaration but are mapped and parceled separately.
     */
    public float x, y;
    /**
     * Declared here but placed last in the parcel layout, after ywidth; the constructor reads it
     * last as well.
     */
    public int imagType;

    public float yheight;
    public String yurl;
    public float ywidth;
    public String picName;//图片名称


    /**
     * Required by Android's Parcelable contract to rebuild instances from a Parcel.
     */
    public static final Creator<CalendarImageObj> CREATOR = new Creator<CalendarImageObj>() {
        @Override
        public CalendarImageObj createFromParcel(Parcel in) {
            return new CalendarImageObj(in);
        }

        @Override
        public CalendarImageObj[] newArray(int size) {
            return new CalendarImageObj[size];
        }
    };

    public CalendarImageObj() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.align);
        dest.writeFloat(this.angle);
        dest.writeString(this.bgcolor);
        dest.writeString(this.content);
        dest.writeString(this.contentflag);
        dest.writeInt(this.depth);
        // writeParcelable records the font's class before its data, or a null marker for a null
        // font, so the reader can rebuild it or get null back.
        dest.writeParcelable(this.fontDto, 0);
        dest.writeFloat(this.height);
        dest.writeInt(this.infoid);
        dest.writeFloat(this.left);
        dest.writeInt(this.maskId);
        dest.writeString(this.pagecontentid);
        dest.writeFloat(this.picHeight);
        // picName follows picHeight here, unlike the field declarations; the constructor reads in
        // this same order.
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

    /**
     * Reads in exactly the write order. Swapping, say, picName and picWidth would read a string
     * slot as a float and shift every later field.
     */
    protected CalendarImageObj(Parcel in) {
        this.align = in.readString();
        this.angle = in.readFloat();
        this.bgcolor = in.readString();
        this.content = in.readString();
        this.contentflag = in.readString();
        this.depth = in.readInt();
        // The class loader lets the Parcel find CalendarFontObj from the class name that
        // writeParcelable stored.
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
}
