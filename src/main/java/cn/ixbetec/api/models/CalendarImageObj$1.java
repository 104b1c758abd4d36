/*
 * Parcelable creator for CalendarImageObj. createFromParcel delegates to the Parcel constructor,
 * which reads the nested font back using CalendarFontObj's class loader.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarImageObj$1 implements Parcelable.Creator<CalendarImageObj> {
    CalendarImageObj$1() {}

    @Override
    public CalendarImageObj createFromParcel(Parcel source) {
        return new CalendarImageObj(source);
    }

    @Override
    public CalendarImageObj[] newArray(int size) {
        return new CalendarImageObj[size];
    }
}
