/*
 * Android model for one photo album entry: names, creation time, counts, a list of ImgObj images
 * and a show-all flag, filled from JSON by its LoganSquare mapper or restored from a Parcel.
 * Counts given to callers come from the image list rather than the stored fields. getCount is the
 * list size, and getCountSelected recounts images whose selected value is 1. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoItem implements Parcelable {
    /**
     * Parcelable needs this public static field, and it rebuilds an item through the protected
     * Parcel constructor.
     */
    public static final Creator<QQPhotoItem> CREATOR = new Creator<QQPhotoItem>() {
        @Override
        public QQPhotoItem createFromParcel(Parcel source) {
            return new QQPhotoItem(source);
        }

        @Override
        public QQPhotoItem[] newArray(int size) {
            return new QQPhotoItem[size];
        }
    };
    String albumName;
    String albumId;
    long createtime;
    int count;
    int countSelected;
    int photosCount;
    String summary;
    List<ImgObj> imageObjectList;
    private boolean isShowAll = false;// 是否显示全部图片

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    /**
     * Size of imageObjectList, or 0 when it is null.
     */
    public int getCount() {
        // Example: a null list gives 0 and a list of 4 gives 4; the stored count field plays no
        // part.
        return imageObjectList != null && imageObjectList.size()>0?imageObjectList.size():0;
    }

    public int getCountSelected() {
        // Resetting first means the result reflects only the current list, and any value from
        // setCountSelected or the parcel is replaced. Example: selected values 1, 0, 1 give 2.
        countSelected = 0;
        if(imageObjectList != null) for(ImgObj obj : imageObjectList){
            if(obj.getSelected() == 1){
                ++countSelected;
            }
        }
        return countSelected;
    }

    public long getCreatetime() {
        return createtime;
    }

    public List<ImgObj> getImageObjectList() {
        return imageObjectList;
    }

    public int getPhotosCount() {
        return photosCount;
    }

    public String getSummary() {
        return summary;
    }

    // 一个相册absum下的所有照片是否全选
    public boolean isItemSelectedAll() {
        // Compares the recounted selected images with the stored count field, not with getCount,
        // so the result depends on setCount or the parcel having set count.
        return getCountSelected() == count;
    }

    public boolean isShowAll() {
        // With nine or fewer images the stored flag is cleared, and it stays false after the list
        // grows past nine until setIsShowAll is called again.
        if(getCount() <= 9)isShowAll = false;
        return isShowAll;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setImageObjectList(List<ImgObj> imageObjectList) {
        this.imageObjectList = imageObjectList;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    public void setPhotosCount(int photosCount) {
        this.photosCount = photosCount;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public QQPhotoItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumId);
        dest.writeString(this.albumName);
        dest.writeLong(this.createtime);
        dest.writeInt(this.count);
        dest.writeString(this.summary);
        dest.writeInt(this.countSelected);
        dest.writeInt(this.photosCount);
        // writeTypedList records a null list as length -1, which createTypedArrayList reads back
        // as null, so a null list survives the parcel.
        dest.writeTypedList(this.imageObjectList);
        // The stored flag is written directly, not through isShowAll, so the nine-image reset does
        // not apply here.
        dest.writeByte(this.isShowAll ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must mirror writeToParcel exactly: albumId, albumName, createtime, count, summary,
     * countSelected, photosCount, images, then the flag byte.
     */
    protected QQPhotoItem(Parcel in) {
        this.albumId = in.readString();
        this.albumName = in.readString();
        this.createtime = in.readLong();
        this.count = in.readInt();
        this.summary = in.readString();
        this.countSelected = in.readInt();
        this.photosCount = in.readInt();
        this.imageObjectList = in.createTypedArrayList(ImgObj.CREATOR);
        this.isShowAll = in.readByte() != 0;
    }
}
