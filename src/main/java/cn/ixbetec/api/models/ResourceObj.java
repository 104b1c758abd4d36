/*
 * Model for a resource's keys, type and upload time. LoganSquare maps it to JSON through its
 * accessors, and Android passes it between components as a Parcelable. A Parcel is read back in
 * the order it was written, so writeToParcel and the Parcel constructor must keep the same field
 * order. CREATOR rebuilds instances through that constructor.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ResourceObj implements Parcelable {
    /**
     * Required by Parcelable. newArray only allocates the array, so every slot starts null.
     */
    public final static Parcelable.Creator<ResourceObj> CREATOR = new Creator<ResourceObj>() {
        @Override
        public ResourceObj createFromParcel(Parcel parcel) {
            return new ResourceObj(parcel);
        }
        @Override
        public ResourceObj[] newArray(int size) {
            return new ResourceObj[size];
        }
    };

    private String resourceKey;
    private String resourceImgKey;
    private long uploadTime;
    private String qrCodeKey;
    private int resourceType;


    /**
     * The JSON mapper calls this no-argument constructor before filling fields through the
     * setters.
     */
    public ResourceObj() {
    }

    public ResourceObj(String resourceKey, String resourceImgKey, long uploadTime, String qrCodeKey, int resourceType) {
        this.resourceKey = resourceKey;
        this.resourceImgKey = resourceImgKey;
        this.uploadTime = uploadTime;
        this.qrCodeKey = qrCodeKey;
        this.resourceType = resourceType;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public String getResourceImgKey() {
        return resourceImgKey;
    }

    public void setResourceImgKey(String resourceImgKey) {
        this.resourceImgKey = resourceImgKey;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public int describeContents() {
        // Returning 0 means no special contents, such as file descriptors, are flattened into the
        // Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is String, String, long, String, int, and the constructor below reads in
        // exactly this order. Adding or reordering a field needs the same change in both places,
        // or values shift into the wrong fields.
        parcel.writeString(this.resourceKey);
        parcel.writeString(this.resourceImgKey);
        parcel.writeLong(this.uploadTime);
        parcel.writeString(this.qrCodeKey);
        parcel.writeInt(this.resourceType);
    }

    /**
     * Protected, so it is reached through CREATOR or by subclasses. Each read mirrors one write in
     * writeToParcel.
     */
    protected ResourceObj(Parcel parcel) {
        this.resourceKey = parcel.readString();
        this.resourceImgKey = parcel.readString();
        this.uploadTime = parcel.readLong();
        this.qrCodeKey = parcel.readString();
        this.resourceType = parcel.readInt();
    }
}
