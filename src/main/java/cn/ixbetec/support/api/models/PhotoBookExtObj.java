/*
 * Extends the book model with two extra strings and keeps it passable through an Android Parcel,
 * writing the strings after the parent's data.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoBookExtObj extends BookObj{
    private String extraId;
    private String extra;

    public PhotoBookExtObj() {
    }

    public String getExtra() {
        return extra;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    //实现Parcelable接口方法
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the protected constructor reads them back in the same
        // order. Reordering either side shifts every later read.
        super.writeToParcel(dest,flags);
        dest.writeString(this.extraId);
        dest.writeString(this.extra);
    }

    //实现Parcelable中的CREATOR的内部类方法
    public static final Parcelable.Creator<PhotoBookExtObj> CREATOR = new Parcelable.Creator<PhotoBookExtObj>() {
        @Override
        public PhotoBookExtObj createFromParcel(Parcel source) {
            return new PhotoBookExtObj(source);
        }

        @Override
        public PhotoBookExtObj[] newArray(int size) {
            return new PhotoBookExtObj[size];
        }
    };

    protected PhotoBookExtObj(Parcel in) {
        super(in);
        this.extraId = in.readString();
        this.extra = in.readString();
    }
}
