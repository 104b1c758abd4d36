/*
 * Holds font settings as public fields and carries them two ways. LoganSquare maps them to JSON
 * through CalendarFontObj$$JsonObjectMapper, and Android's Parcelable support copies them into and
 * out of a Parcel. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarFontObj implements Parcelable {
    public String bgColor;
    public String color;
    public String face;
    public int isB;
    public int isl;
    public int lineheight;
    public int linewidth;
    public int size;
    public String textalign;

    /**
     * Android uses this to rebuild instances from a Parcel; it must be public, static and named
     * CREATOR.
     */
    public static final Creator<CalendarFontObj> CREATOR = new Creator<CalendarFontObj>() {
        @Override
        public CalendarFontObj createFromParcel(Parcel in) {
            return new CalendarFontObj(in);
        }

        @Override
        public CalendarFontObj[] newArray(int size) {
            return new CalendarFontObj[size];
        }
    };

    public CalendarFontObj() {
    }

    /**
     * Nothing special such as a file descriptor is written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bgColor);
        dest.writeString(this.color);
        dest.writeString(this.face);
        dest.writeInt(this.isB);
        dest.writeInt(this.isl);
        dest.writeInt(this.lineheight);
        dest.writeInt(this.linewidth);
        dest.writeInt(this.size);
        dest.writeString(this.textalign);
    }

    protected CalendarFontObj(Parcel in) {
        this.bgColor = in.readString();
        this.color = in.readString();
        this.face = in.readString();
        this.isB = in.readInt();
        this.isl = in.readInt();
        this.lineheight = in.readInt();
        this.linewidth = in.readInt();
        this.size = in.readInt();
        this.textalign = in.readString();
    }
}
