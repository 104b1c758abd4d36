/*
 * Creator behind CircleObj.CREATOR: it rebuilds a CircleObj through its Parcel constructor and
 * allocates CircleObj arrays of the given length.
 */
package cn.ixbetec.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

final class CircleObj$1
        implements Parcelable.Creator<CircleObj>
{
    public CircleObj createFromParcel(Parcel paramParcel)
    {
        return new CircleObj(paramParcel);
    }

    public CircleObj[] newArray(int paramInt)
    {
        return new CircleObj[paramInt];
    }
}
