/*
 * Parcelable creator used as CircleItemResponse.CREATOR: it rebuilds an item through the class's
 * Parcel constructor and allocates arrays of the requested length.
 */
package cn.ixbetec.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleItemResponse$1
        implements Parcelable.Creator<CircleItemResponse>
{
    public CircleItemResponse createFromParcel(Parcel paramParcel)
    {
        return new CircleItemResponse(paramParcel);
    }

    public CircleItemResponse[] newArray(int paramInt)
    {
        return new CircleItemResponse[paramInt];
    }
}
