/*
 * Holds one uploaded resource record: three string keys, an integer type and an upload time. The
 * fields are private, so the JSON mapper reaches them through these getters and setters. The class
 * can travel between Android components as a Parcelable, written and read in a fixed field order,
 * and is also marked Serializable.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ResourceObj implements Parcelable, Serializable {

    private String qrCodeKey;
    private String resourceImgKey;
    private String resourceKey;
    private int resourceType;
    private long uploadTime;

    /**
     * The no-argument constructor is what the JSON mapper instantiates before filling fields
     * through setters.
     */
    public ResourceObj() {
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public String getResourceImgKey() {
        return resourceImgKey;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public void setResourceImgKey(String resourceImgKey) {
        this.resourceImgKey = resourceImgKey;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resourceKey);
        dest.writeString(this.resourceImgKey);
        dest.writeLong(this.uploadTime);
        dest.writeString(this.qrCodeKey);
        dest.writeInt(this.resourceType);
    }

    /**
     * Parameters follow the same order as the parcel layout, not the alphabetical order the JSON
     * mapper uses.
     */
    public ResourceObj(String resourceKey, String resourceImgKey, long uploadTime, String qrCodeKey, int resourceType) {
        this.resourceKey = resourceKey;
        this.resourceImgKey = resourceImgKey;
        this.uploadTime = uploadTime;
        this.qrCodeKey = qrCodeKey;
        this.resourceType = resourceType;
    }

    protected ResourceObj(Parcel in) {
        this.resourceKey = in.readString();
        this.resourceImgKey = in.readString();
        this.uploadTime = in.readLong();
        this.qrCodeKey = in.readString();
        this.resourceType = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected Parcel constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ResourceObj> CREATOR = new Parcelable.Creator<ResourceObj>() {
        @Override
        public ResourceObj createFromParcel(Parcel source) {
            return new ResourceObj(source);
        }

        @Override
        public ResourceObj[] newArray(int size) {
            return new ResourceObj[size];
        }
    };
}
