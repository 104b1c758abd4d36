/*
 * Cover page of a pod: adds a cover type to the page fields it inherits and derives two flags from
 * it. Type 0 is both front and word, type 1 is front only, and any other type is neither. For
 * Parcel transport, the inherited page fields are written first and the cover type after them, and
 * the Parcel constructor reads them back in that same order.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodCoverObj extends PodPageObj {
    /**
     * Also readable through the inherited accessor, which this class overrides.
     */
    private int coverType;

    @Override
    public int getCoverType() {
        return coverType;
    }

    @Override
    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public boolean isFront() {
        return coverType == 1 || coverType == 0;
    }

    public boolean isWord() {
        return coverType == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first; the Parcel constructor must read them in this same order,
        // or every later value is read wrongly.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coverType);
    }

    public PodCoverObj() {
    }

    protected PodCoverObj(Parcel in) {
        // Reads the parent's fields before coverType, mirroring writeToParcel.
        super(in);
        this.coverType = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild a PodCoverObj from a Parcel, and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<PodCoverObj> CREATOR = new Parcelable.Creator<PodCoverObj>() {
        @Override
        public PodCoverObj createFromParcel(Parcel source) {
            return new PodCoverObj(source);
        }

        @Override
        public PodCoverObj[] newArray(int size) {
            return new PodCoverObj[size];
        }
    };
}
