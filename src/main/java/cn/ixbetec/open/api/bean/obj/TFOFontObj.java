/*
 * Holds four font strings (name, value, URL and image) with plain accessors and carries them
 * across Android Parcels.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云服务API - 字体对象
 */

public class TFOFontObj implements Parcelable {

    String font_name;
    String font_value;
    String font_url;
    String font_image;

    public String getFontImage() {
        return font_image;
    }

    public String getFontName() {
        return font_name;
    }

    public String getFontUrl() {
        return font_url;
    }

    public String getFontValue() {
        return font_value;
    }

    public void setFontImage(String font_image) {
        this.font_image = font_image;
    }

    public void setFontName(String font_name) {
        this.font_name = font_name;
    }

    public void setFontUrl(String font_url) {
        this.font_url = font_url;
    }

    public void setFontValue(String font_value) {
        this.font_value = font_value;
    }


    /**
     * A new instance leaves all four strings null until the setters fill them.
     */
    public TFOFontObj() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order name, value, URL, image. The Parcel constructor reads in this same
        // order, so the two must change together.
        dest.writeString(this.font_name);
        dest.writeString(this.font_value);
        dest.writeString(this.font_url);
        dest.writeString(this.font_image);
    }

    protected TFOFontObj(Parcel in) {
        this.font_name = in.readString();
        this.font_value = in.readString();
        this.font_url = in.readString();
        this.font_image = in.readString();
    }

    /**
     * Android's Parcelable contract requires this CREATOR to rebuild TFOFontObj objects and
     * arrays.
     */
    public static final Creator<TFOFontObj> CREATOR = new Creator<TFOFontObj>() {
        @Override
        public TFOFontObj createFromParcel(Parcel source) {
            return new TFOFontObj(source);
        }

        @Override
        public TFOFontObj[] newArray(int size) {
            return new TFOFontObj[size];
        }
    };
}
