/*
 * Holds three nullable strings, an image URL, a video URL and a year. They travel between Android
 * components as a Parcelable, and to and from JSON through the companion mapper, which uses only
 * the getters and setters.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ExtraObj implements Parcelable {

    /**
     * video_url :
     * img_url :
     * year : 1903
     */

    private String video_url;
    private String img_url;
    /**
     * The year is kept as text. The sample 1903 becomes the string "1903" in the mapper whether
     * the JSON sends it quoted or as a bare number.
     */
    private String year;

    public ExtraObj(String video_url, String img_url, String year) {
        this.video_url = video_url;
        this.img_url = img_url;
        this.year = year;
    }

    public ExtraObj() {
    }

    public String getImg_url() {
        return img_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getYear() {
        return year;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setYear(String year) {
        this.year = year;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so the order video_url, img_url, year must match the
        // reads in the Parcel constructor. Swapping two lines silently swaps the values, because
        // all three are strings.
        dest.writeString(this.video_url);
        dest.writeString(this.img_url);
        dest.writeString(this.year);
    }

    protected ExtraObj(Parcel in) {
        this.video_url = in.readString();
        this.img_url = in.readString();
        this.year = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExtraObj> CREATOR = new Parcelable.Creator<ExtraObj>() {
        @Override
        public ExtraObj createFromParcel(Parcel source) {
            return new ExtraObj(source);
        }

        @Override
        public ExtraObj[] newArray(int size) {
            return new ExtraObj[size];
        }
    };
}
