/*
 * Font settings record that LoganSquare maps through its public fields and that can be written to
 * and rebuilt from an Android Parcel.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class CalendarFontObj implements Parcelable{
    public String bgColor;

    public String color;

    public String face;

    public int isB;

    public int isl;

    public int lineheight;

    public int linewidth;

    public int size;

    public String textalign;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order. The Parcel constructor must read them back in
     * exactly this order and with the same types, or later fields receive the wrong values.
     */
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

    public CalendarFontObj() {
    }

    /**
     * Mirrors writeToParcel step for step, so a new field must be added at the same position in
     * both methods.
     */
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

    public static final Parcelable.Creator<CalendarFontObj> CREATOR = new CalendarFontObj$1();
}
