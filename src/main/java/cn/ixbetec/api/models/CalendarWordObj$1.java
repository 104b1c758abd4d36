/*
 * Parcelable creator for CalendarWordObj. createFromParcel rebuilds an instance through the
 * protected Parcel constructor, and newArray returns an array of the requested size with every
 * slot null.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarWordObj$1 implements Parcelable.Creator<CalendarWordObj> {
    CalendarWordObj$1() {
    }

    @Override
    public CalendarWordObj createFromParcel(Parcel source) {
        return new CalendarWordObj(source);
    }

    @Override
    public CalendarWordObj[] newArray(int size) {
        return new CalendarWordObj[size];
    }
}
