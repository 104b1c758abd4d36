/*
 * Holds an ad entry: an id, a type string, an image URL and a rectangle given as float left, top,
 * width and height. It goes to and from JSON through its generated mapper, and between Android
 * components as a Parcelable. For the Parcelable, writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * 打印ad对象
 *
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PodAdObj extends BaseModule implements Parcelable {

    private int adID;
    private String adType;
    private float height;
    private String imageUrl;
    private float left;
    private float top;
    private float width;

    public int getAdID() {
        return adID;
    }

    public String getAdType() {
        return adType;
    }

    public float getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getWidth() {
        return width;
    }

    public void setAdID(int adID) {
        this.adID = adID;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    ///////////////////////////////////////////////////////////////////////////
    // parcelable
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel order is adID, adType, imageUrl, width, height, left, top, which differs from the
        // JSON key order. PodAdObj(Parcel) must read in exactly this order, or values land in the
        // wrong fields.
        dest.writeInt(this.adID);
        dest.writeString(this.adType);
        dest.writeString(this.imageUrl);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeFloat(this.left);
        dest.writeFloat(this.top);
    }

    public PodAdObj() {
    }

    /**
     * Reads in the order writeToParcel wrote. adType and imageUrl may come back null, because
     * writeString accepts null.
     */
    protected PodAdObj(Parcel in) {
        this.adID = in.readInt();
        this.adType = in.readString();
        this.imageUrl = in.readString();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.left = in.readFloat();
        this.top = in.readFloat();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances. newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<PodAdObj> CREATOR = new Creator<PodAdObj>() {
        public PodAdObj createFromParcel(Parcel source) {
            return new PodAdObj(source);
        }

        public PodAdObj[] newArray(int size) {
            return new PodAdObj[size];
        }
    };
}
