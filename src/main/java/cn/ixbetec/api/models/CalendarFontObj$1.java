/*
 * Parcelable creator for CalendarFontObj. It rebuilds one instance through the Parcel constructor
 * and allocates arrays of the requested size for bulk reads.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarFontObj$1 implements Parcelable.Creator<CalendarFontObj> {
    CalendarFontObj$1() {}

    @Override
    public CalendarFontObj createFromParcel(Parcel source) {
        return new CalendarFontObj(source);
    }

    @Override
    public CalendarFontObj[] newArray(int size) {
        return new CalendarFontObj[size];
    }
}
