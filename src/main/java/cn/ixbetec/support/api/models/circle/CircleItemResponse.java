/*
 * Holds one circle as a CircleObj and an int state. It can be mapped to JSON and passed between
 * Android components as a Parcelable, and it does not extend BaseResponse.
 */
package cn.ixbetec.support.api.models.circle;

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

    public int getState() {
        return state;
    }

    public void setCircleInfo(CircleObj circleInfo) {
        this.circleInfo = circleInfo;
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
        // Writes circleInfo first, then state, and the Parcel constructor must read them in that
        // same order.
        dest.writeParcelable(this.circleInfo, 0);
        dest.writeInt(this.state);
    }

    /**
     * The JSON mapper uses this empty constructor before setting fields one key at a time.
     */
    public CircleItemResponse() {
    }

    protected CircleItemResponse(Parcel in) {
        // Needs CircleObj's class loader to rebuild the nested object; a null written here reads
        // back as null.
        this.circleInfo = in.readParcelable(CircleObj.class.getClassLoader());
        this.state = in.readInt();
    }

    public static final Creator<CircleItemResponse> CREATOR = new Creator<CircleItemResponse>() {
        @Override
        public CircleItemResponse createFromParcel(Parcel source) {
            return new CircleItemResponse(source);
        }

        @Override
        public CircleItemResponse[] newArray(int size) {
            return new CircleItemResponse[size];
        }
    };
}
