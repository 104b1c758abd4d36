/*
 * Android Parcelable creator for CalendarTemplateItem. createFromParcel rebuilds an item through
 * the protected Parcel constructor, and newArray returns a typed array of the given size with
 * every slot null.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

final class CalendarTemplateItem$1 implements Parcelable.Creator<CalendarTemplateItem> {
    CalendarTemplateItem$1() {
    }

    @Override
    public CalendarTemplateItem createFromParcel(Parcel source) {
        return new CalendarTemplateItem(source);
    }

    @Override
    public CalendarTemplateItem[] newArray(int size) {
        return new CalendarTemplateItem[size];
    }
}
