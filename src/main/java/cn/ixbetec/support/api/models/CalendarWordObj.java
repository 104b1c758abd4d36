/*
 * Holds one word element of a template as public fields, which the JSON mapper reads and writes
 * directly under the NONPRIVATE_FIELDS policy. It can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor walk the same fields in the same order,
 * because a Parcel stores values by position only. A field added to one method but not the other
 * shifts every later read.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarWordObj implements Parcelable {
    public String align;
    public float angle;
    public String bgcolor;
    public String content;
    public String contentflag;
    public int depth;
    public CalendarFontObj fontDto;
    public float height;
    public int infoid;
    public float left;
    public int maskId;
    public String pagecontentid;
    public float picHeight;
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

    /**
     * The public no-argument constructor lets the JSON mapper create an empty instance and then
     * assign fields.
     */
    public CalendarWordObj() {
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
        // fontDto is the only nested object. writeParcelable records its class name, or a null
        // marker, so a null font survives the round trip.
        dest.writeParcelable(this.fontDto, 0);
        dest.writeFloat(this.height);
        dest.writeInt(this.infoid);
        dest.writeFloat(this.left);
        dest.writeInt(this.maskId);
        dest.writeString(this.pagecontentid);
        dest.writeFloat(this.picHeight);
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
    }

    /**
     * The reads mirror writeToParcel exactly. Many neighbouring fields are floats, so reading x
     * and y in the wrong order would not fail but would silently swap the two values.
     */
    protected CalendarWordObj(Parcel in) {
        this.align = in.readString();
        this.angle = in.readFloat();
        this.bgcolor = in.readString();
        this.content = in.readString();
        this.contentflag = in.readString();
        this.depth = in.readInt();
        // The font class's loader is passed so the Parcel can locate CalendarFontObj when it
        // rebuilds the nested object.
        this.fontDto = in.readParcelable(CalendarFontObj.class.getClassLoader());
        this.height = in.readFloat();
        this.infoid = in.readInt();
        this.left = in.readFloat();
        this.maskId = in.readInt();
        this.pagecontentid = in.readString();
        this.picHeight = in.readFloat();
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
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel, including
     * when a CalendarTemplateItem reads its wordContent.
     */
    public static final Creator<CalendarWordObj> CREATOR = new Creator<CalendarWordObj>() {
        @Override
        public CalendarWordObj createFromParcel(Parcel source) {
            return new CalendarWordObj(source);
        }

        @Override
        public CalendarWordObj[] newArray(int size) {
            return new CalendarWordObj[size];
        }
    };
}
