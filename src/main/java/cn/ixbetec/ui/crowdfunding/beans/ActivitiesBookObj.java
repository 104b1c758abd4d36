/*
 * Book record for activity lists that adds a data id, a phase and a type to the fields inherited
 * from BookObj. It is filled from JSON by its LoganSquare mapper, built from an existing BookObj,
 * or passed between Android components as a Parcelable.
 */
package cn.ixbetec.ui.crowdfunding.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.ixbetec.support.api.models.BookObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * Private fields are picked up only through their getters and setters under this policy.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ActivitiesBookObj extends BookObj implements Serializable {

    private String      dataId;
    private String      phase;//期数
    private int         type;//类型

    /**
     * Values compared against type. A parsed object with no type field gets 0, so it counts as
     * TYPE_GROUPBUYING.
     */
    public static final int TYPE_GROUPBUYING  = 0;
    public static final int COMMEN_BOOK       = 2;

    public String getDataId() {
        return dataId;
    }

    public String getPhase() {
        return phase;
    }

    public int getType() {
        return type;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same fixed label for every instance, whatever type holds.
     */
    public String getLabelName(){
        return "时光甄选";
    }

    public ActivitiesBookObj() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass is written first and the three own fields after it. The Parcel
        // constructor reads them back in exactly this order, so both must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.dataId);
        dest.writeString(this.phase);
        dest.writeInt(this.type);
    }

    public ActivitiesBookObj(BookObj bookObj, String dataId, String phase, int type) {
        super(bookObj);
        // A null or empty bookId from the copied BookObj is stored as "", so it is never null
        // after this constructor.
        if(TextUtils.isEmpty(getBookId())) setBookId(""); //修正bookId
        this.dataId = dataId;
        this.phase = phase;
        this.type = type;
    }

    public ActivitiesBookObj(Parcel in) {
        super(in);
        this.dataId = in.readString();
        this.phase = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ActivitiesBookObj> CREATOR = new Parcelable.Creator<ActivitiesBookObj>() {
        @Override
        public ActivitiesBookObj createFromParcel(Parcel source) {
            return new ActivitiesBookObj(source);
        }

        @Override
        public ActivitiesBookObj[] newArray(int size) {
            return new ActivitiesBookObj[size];
        }
    };

}
