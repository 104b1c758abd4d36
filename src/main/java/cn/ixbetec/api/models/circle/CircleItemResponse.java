/*
 * Holds one circle entry, a CircleObj circleInfo and an int state, for LoganSquare JSON mapping
 * through non-private fields and accessors and for passing through an Android Parcel.
 */
package cn.ixbetec.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleItemResponse implements Parcelable {

    CircleObj circleInfo;

    int state;

    public CircleObj getCircleInfo() {
        return circleInfo;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads circleInfo and then state, so these two writes must stay in
        // this order or every later read is out of step.
        dest.writeParcelable(this.circleInfo, 0);
        dest.writeInt(this.state);
    }

    public CircleItemResponse() {
    }

    protected CircleItemResponse(Parcel in) {
        this.circleInfo = in.readParcelable(CircleObj.class.getClassLoader());
        this.state = in.readInt();
    }

    public static final Creator<CircleItemResponse> CREATOR = new CircleItemResponse$1();
}
