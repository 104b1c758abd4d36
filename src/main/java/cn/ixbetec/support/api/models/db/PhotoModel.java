/*
 * Describes one photo: its file and image details, its place, and flags that record which
 * looked-up data it already holds. It carries a photo three ways: to the database through DBFlow's
 * BaseModel, to and from JSON through PhotoModel$$JsonObjectMapper, and between Android components
 * as a Parcel. writeToParcel and the Parcel constructor must list the fields in one order, because
 * a Parcel holds values without names. setLocationInfo fills the place fields from a
 * LocationModel, and getImgObj copies part of the photo into an ImgObj.
 */
package cn.ixbetec.support.api.models.db;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.ImgObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.File;

/**
 * A photo on the device, as scanned from the media store (table PhotoModel).
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PhotoModel extends BaseModel implements Parcelable  {

    /**
     * Package-private, so LoganSquare's NONPRIVATE_FIELDS_AND_ACCESSORS policy and classes in this
     * package can reach the fields without the accessors.
     */
    String photoId;
    String displayName;
    String bucketId;
    String bucketDisplayName;
    String title;
    String localPath;
    int width;
    int height;
    double latitude;
    double longitude;
    String miniThumbMagic;
    int orientation;
    long size;
    long dateTaken;
    long dateAdded;
    String mimeType;
    int flash;
    String maker;
    String model;
    int whiteBalance;
    /**
     * setLocationInfo sets this to 1; otherwise it keeps whatever the setter, the JSON mapper or
     * the Parcel gave it, which is 0 on a new instance.
     */
    int locInfoCacheFlag;
    String province;
    String city;
    String district;
    String scenic;
    /**
     * setLocationInfo stores the LocationModel's formatted address here.
     */
    String locInfoEx;
    int faceInfoCacheFlag;
    int faceCount;
    int selfieFlag;
    String url;
    String stringDate;
    String objectKey;
    boolean needUpload;
    String thumbPath;
    String md5;

    public String getPhotoId() {
        return photoId;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketDisplayName() {
        return bucketDisplayName;
    }

    public void setBucketDisplayName(String bucketDisplayName) {
        this.bucketDisplayName = bucketDisplayName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMiniThumbMagic() {
        return miniThumbMagic;
    }

    public void setMiniThumbMagic(String miniThumbMagic) {
        this.miniThumbMagic = miniThumbMagic;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getWhiteBalance() {
        return whiteBalance;
    }

    public void setWhiteBalance(int whiteBalance) {
        this.whiteBalance = whiteBalance;
    }

    public int getLocInfoCacheFlag() {
        return locInfoCacheFlag;
    }

    public void setLocInfoCacheFlag(int locInfoCacheFlag) {
        this.locInfoCacheFlag = locInfoCacheFlag;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getScenic() {
        return scenic;
    }

    public void setScenic(String scenic) {
        this.scenic = scenic;
    }

    public String getLocInfoEx() {
        return locInfoEx;
    }

    public void setLocInfoEx(String locInfoEx) {
        this.locInfoEx = locInfoEx;
    }

    public int getFaceInfoCacheFlag() {
        return faceInfoCacheFlag;
    }

    public void setFaceInfoCacheFlag(int faceInfoCacheFlag) {
        this.faceInfoCacheFlag = faceInfoCacheFlag;
    }

    public int getFaceCount() {
        return faceCount;
    }

    public void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public int getSelfieFlag() {
        return selfieFlag;
    }

    public void setSelfieFlag(int selfieFlag) {
        this.selfieFlag = selfieFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStringDate() {
        return stringDate;
    }

    public void setStringDate(String stringDate) {
        this.stringDate = stringDate;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Marks a photo shown only as a stand-in in the picker; not stored.
     */
    private transient boolean shadow;

    /**
     * Must be declared because the Parcel constructor below stops Java from adding an implicit
     * one, and the JSON mapper's parse calls new PhotoModel().
     */
    public PhotoModel() {
    }

    public boolean isShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    /**
     * The local file's Uri, or null when the photo has no local path.
     */
    public Uri getUri() {
        return localPath == null ? null : Uri.fromFile(new File(localPath));
    }

    /**
     * The Uri to show while the photo is only on the device; null when it has no local path.
     */
    public Uri getTempUri() {
        // Gives the same value as getUri; url plays no part here.
        return getUri();
    }

    /**
     * Takes province, city, district and the address from a reverse geocoding answer and marks
     * the location as looked up.
     */
    public void setLocationInfo(LocationModel location) {
        // A null answer changes nothing, and locInfoCacheFlag keeps its old value.
        if (location == null) {
            return;
        }
        // Values are copied as given, so a null region in the answer overwrites an earlier value
        // with null.
        province = location.getProvince();
        city = location.getCity();
        district = location.getDistrict();
        locInfoEx = location.getFormatted_address();
        // Set to 1 even when every copied value is null, so the flag records that an answer was
        // applied, not that it held an address.
        locInfoCacheFlag = 1;
    }

    /**
     * The photo as an ImgObj to upload: paths, id, size and orientation are copied.
     */
    public ImgObj getImgObj() {
        // Only localPath, url, photoId, width, height, orientation, dateTaken and md5 reach the
        // ImgObj; location and the remaining fields are not copied.
        ImgObj imgObj = new ImgObj(localPath, url);
        imgObj.setPhotoId(photoId);
        imgObj.setWidth(width);
        imgObj.setHeight(height);
        imgObj.setOrientation(orientation);
        imgObj.setDateTaken(dateTaken);
        imgObj.setMd5(md5);
        return imgObj;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format of the Parcel: the Parcel constructor must read the same types
        // in the same order, and a new field has to go in at the same place in both.
        dest.writeString(photoId);
        dest.writeString(displayName);
        dest.writeString(bucketId);
        dest.writeString(bucketDisplayName);
        dest.writeString(title);
        dest.writeString(localPath);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(miniThumbMagic);
        dest.writeInt(orientation);
        dest.writeLong(size);
        dest.writeLong(dateTaken);
        dest.writeLong(dateAdded);
        dest.writeString(mimeType);
        dest.writeInt(flash);
        dest.writeString(maker);
        dest.writeString(model);
        dest.writeInt(whiteBalance);
        dest.writeInt(locInfoCacheFlag);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(scenic);
        dest.writeString(locInfoEx);
        dest.writeInt(faceInfoCacheFlag);
        dest.writeInt(faceCount);
        dest.writeInt(selfieFlag);
        dest.writeString(url);
        dest.writeString(stringDate);
        dest.writeString(objectKey);
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(needUpload ? (byte) 1 : (byte) 0);
        dest.writeString(thumbPath);
        dest.writeString(md5);
        // shadow is transient, which affects only Java serialization, so it still crosses a Parcel
        // even though the JSON mapper never writes it.
        dest.writeByte(shadow ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in writeToParcel's order.
     */
    protected PhotoModel(Parcel in) {
        // A change in order or type here that is not matched in writeToParcel makes every later
        // value come from the wrong slot.
        photoId = in.readString();
        displayName = in.readString();
        bucketId = in.readString();
        bucketDisplayName = in.readString();
        title = in.readString();
        localPath = in.readString();
        width = in.readInt();
        height = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        miniThumbMagic = in.readString();
        orientation = in.readInt();
        size = in.readLong();
        dateTaken = in.readLong();
        dateAdded = in.readLong();
        mimeType = in.readString();
        flash = in.readInt();
        maker = in.readString();
        model = in.readString();
        whiteBalance = in.readInt();
        locInfoCacheFlag = in.readInt();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        scenic = in.readString();
        locInfoEx = in.readString();
        faceInfoCacheFlag = in.readInt();
        faceCount = in.readInt();
        selfieFlag = in.readInt();
        url = in.readString();
        stringDate = in.readString();
        objectKey = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        needUpload = in.readByte() != 0;
        thumbPath = in.readString();
        md5 = in.readString();
        shadow = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding PhotoModel
     * objects from a Parcel.
     */
    public static final Parcelable.Creator<PhotoModel> CREATOR = new Parcelable.Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel source) {
            return new PhotoModel(source);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null.
            return new PhotoModel[size];
        }
    };
}
