/*
 * Parcelable creator for QQPhotoItem: createFromParcel rebuilds an item through its Parcel
 * constructor, and newArray returns an array of nulls.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

final class QQPhotoItem$1 implements Parcelable.Creator<QQPhotoItem> {
    @Override
    public QQPhotoItem createFromParcel(Parcel in) {
        return new QQPhotoItem(in);
    }

    @Override
    public QQPhotoItem[] newArray(int size) {
        return new QQPhotoItem[size];
    }
}
