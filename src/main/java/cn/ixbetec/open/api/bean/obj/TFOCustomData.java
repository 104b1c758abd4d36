/*
 * Holds four independent, nullable strings with plain accessors and carries them across Android
 * Parcels. The accessors use camelCase names, while the fields keep their underscore names.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * API bean
 * 自定义数据
 */

public class TFOCustomData implements Parcelable {

    private String filofax_data;
    private String postcard_data;
    private String homeschool_data;
    private String tips;

    public String getFilofaxData() {
        return filofax_data;
    }

    public String getHomeschoolData() {
        return homeschool_data;
    }

    public String getPostcardData() {
        return postcard_data;
    }

    public String getTips() {
        return tips;
    }

    public void setFilofaxData(String filofax_data) {
        this.filofax_data = filofax_data;
    }

    public void setHomeschoolData(String homeschool_data) {
        this.homeschool_data = homeschool_data;
    }

    public void setPostcardData(String postcard_data) {
        this.postcard_data = postcard_data;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    /**
     * A new instance leaves all four strings null until the setters fill them.
     */
    public TFOCustomData() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (tips, filofax, postcard, homeschool) differs from the declaration
        // order. The Parcel constructor reads in this same order, and the two must change
        // together.
        dest.writeString(this.tips);
        dest.writeString(this.filofax_data);
        dest.writeString(this.postcard_data);
        dest.writeString(this.homeschool_data);
    }

    protected TFOCustomData(Parcel in) {
        this.tips = in.readString();
        this.filofax_data = in.readString();
        this.postcard_data = in.readString();
        this.homeschool_data = in.readString();
    }

    /**
     * Android's Parcelable contract requires this CREATOR to rebuild TFOCustomData objects and
     * arrays.
     */
    public static final Creator<TFOCustomData> CREATOR = new Creator<TFOCustomData>() {
        @Override
        public TFOCustomData createFromParcel(Parcel source) {
            return new TFOCustomData(source);
        }

        @Override
        public TFOCustomData[] newArray(int size) {
            return new TFOCustomData[size];
        }
    };
}
