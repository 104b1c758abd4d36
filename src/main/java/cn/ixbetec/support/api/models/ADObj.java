/*
 * Holds an ad's image URL and target URI. It can be read from and written to JSON through its
 * LoganSquare mapper, and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The fields are private, so under this policy LoganSquare maps them through their getters and
 * setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ADObj extends BaseModule implements Parcelable {

    private String adImgUrl;
    private String adUri;

    public String getAdImgUrl() {
        return adImgUrl;
    }

    public void setAdImgUrl(String adImgUrl) {
        this.adImgUrl = adImgUrl;
    }

    public String getAdUri() {
        return adUri;
    }

    public void setAdUri(String adUri) {
        this.adUri = adUri;
    }

    /**
     * The mapper's parse creates instances through this empty constructor before filling them.
     */
    public ADObj() {
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order adImgUrl, adUri; the Parcel constructor reads them back in that
        // same order.
        dest.writeString(this.adImgUrl);
        dest.writeString(this.adUri);
    }

    protected ADObj(Parcel in) {
        this.adImgUrl = in.readString();
        this.adUri = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ADObj> CREATOR = new Parcelable.Creator<ADObj>() {
        @Override
        public ADObj createFromParcel(Parcel source) {
            return new ADObj(source);
        }

        @Override
        public ADObj[] newArray(int size) {
            return new ADObj[size];
        }
    };
}
