/*
 * Represents a cover page as a PodPageObj subclass with an integer coverType, kept in its own
 * field through overridden accessors. It adds two checks on that value and extends parceling by
 * writing coverType after the parent's data.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 打印封面对象
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodCoverObj extends PodPageObj {
    //0是词云封面,1正封面

    private int coverType;


    /**
     * Overrides the parent accessor, so calls made through a PodPageObj reference read this
     * subclass field.
     */
    @Override
    public int getCoverType() {
        return coverType;
    }

    /**
     * True for both 0 and 1, so a word-cloud cover also counts as front. isWord tells the two
     * apart.
     */
    public boolean isFront() {
        return coverType == 1 || coverType == 0;
    }

    public boolean isWord() {

        return coverType == 0;
    }

    @Override
    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    ///////////////////////////////////////////////////////////////////////////
    // parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super writes first, and the Parcel constructor calls super(in) before it reads
        // coverType. These two orders must stay matched.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.coverType);
    }

    public PodCoverObj() {
    }

    protected PodCoverObj(Parcel in) {
        super(in);
        this.coverType = in.readInt();
    }

    /**
     * Lets Android rebuild a PodCoverObj, coverType included, through the Parcel constructor
     * above.
     */
    public static final Parcelable.Creator<PodCoverObj> CREATOR = new Parcelable.Creator<PodCoverObj>() {
        public PodCoverObj createFromParcel(Parcel source) {
            return new PodCoverObj(source);
        }

        public PodCoverObj[] newArray(int size) {
            return new PodCoverObj[size];
        }
    };
}
