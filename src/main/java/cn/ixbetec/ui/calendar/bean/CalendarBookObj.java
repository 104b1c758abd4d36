/*
 * Extends the book model with an extra id, an extra text, a type code and a year, and carries all
 * of them through a Parcel. writeToParcel writes the parent's fields first and then the four new
 * ones. The Parcel constructor reads them back in that exact order, so changing one order without
 * the other shifts every later value.
 */
package cn.ixbetec.ui.calendar.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.BookObj;

public class CalendarBookObj extends BookObj implements Parcelable {
    private long extraId;
    private String extra;
    private int ixbetecType;
    private int year;

    public String getExtra() {
        return extra;
    }

    public long getExtraId() {
        return extraId;
    }

    public int getIxbetecType() {
        return ixbetecType;
    }

    public int getYear() {
        return year;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setExtraId(long extraId) {
        this.extraId = extraId;
    }

    public void setIxbetecType(int ixbetecType) {
        this.ixbetecType = ixbetecType;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public CalendarBookObj() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.extraId);
        dest.writeString(this.extra);
        dest.writeInt(this.ixbetecType);
        dest.writeInt(this.year);
    }

    protected CalendarBookObj(Parcel in) {
        // Reading the parent's fields first leaves the parcel positioned at extraId, matching the
        // write order.
        super(in);
        this.extraId = in.readLong();
        this.extra = in.readString();
        this.ixbetecType = in.readInt();
        this.year = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR field, and createFromParcel rebuilds an object
     * through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CalendarBookObj> CREATOR = new Parcelable.Creator<CalendarBookObj>() {
        @Override
        public CalendarBookObj createFromParcel(Parcel source) {
            return new CalendarBookObj(source);
        }

        @Override
        public CalendarBookObj[] newArray(int size) {
            return new CalendarBookObj[size];
        }
    };
}
