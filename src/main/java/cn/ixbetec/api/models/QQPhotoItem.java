/*
 * Holds one album entry with its ImgObj images, readable from JSON and passed between components
 * as a Parcel. getCount and getCountSelected derive their values from the image list at call time
 * rather than from the stored fields. getCountSelected and isShowAll also write their result back
 * into the field, which changes what writeToParcel stores afterwards.
 */
package cn.ixbetec.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 用于相册列表
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class QQPhotoItem implements Parcelable {
    /**
     * Album entry for the album list, mapped from JSON and passed as a Parcelable. A null
     * imageObjectList counts as no images in getCount, getCountSelected and isShowAll.
     */
    String albumId;
    String albumName;
    long createtime;
    /**
     * Set from JSON or a Parcel and read by isItemSelectedAll and writeToParcel; getCount ignores
     * it.
     */
    int count;
    String summary;
    List<ImgObj> imageObjectList;

    /**
     * Overwritten by every getCountSelected call, so a value from setCountSelected lasts only
     * until the next call.
     */
    int countSelected;

    public QQPhotoItem() {
    }

    /**
     * Reads must follow exactly the order writeToParcel writes; changing one side alone shifts
     * every later read.
     */
    protected QQPhotoItem(Parcel in) {
        albumId = in.readString();
        albumName = in.readString();
        createtime = in.readLong();
        count = in.readInt();
        summary = in.readString();
        countSelected = in.readInt();
        imageObjectList = in.createTypedArrayList(ImgObj.CREATOR);
        isShowAll = in.readByte() != 0;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getCount() {
        return imageObjectList == null ? 0 : imageObjectList.size();
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<ImgObj> getImageObjectList() {
        return imageObjectList;
    }

    public void setImageObjectList(List<ImgObj> imageObjectList) {
        this.imageObjectList = imageObjectList;
    }
    //用于标识是否是完整的图集
    public boolean isItemSelectedAll() {
        // Compares the live selected count with the stored count field, not with the list size:
        // count 5 with three of five images selected gives false, and count 0 with no images gives
        // true.
        return getCountSelected() == count;
    }

    public int getCountSelected() {
        // Reset first so each call counts from zero; only images whose getSelected() is exactly 1
        // are counted.
        countSelected = 0;
        if (imageObjectList != null) for (ImgObj imgObj : imageObjectList)
            if (imgObj.getSelected() == 1) countSelected++;

        return countSelected;
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
    }

    //QQ空间增加类型： isShowAll  是否显示完整集合 false 只显示日期类型的前9张图片. true  显示完整图片
    private boolean isShowAll;

    public boolean isShowAll() {
        // Also clears the field, so with 9 images a set flag reads false here and is parcelled as
        // false; with 10 images the set value stands.
        if (getCount() <= 9) {
            isShowAll = false;
        }
        return isShowAll;
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(albumId);
        dest.writeString(albumName);
        dest.writeLong(createtime);
        dest.writeInt(count);
        dest.writeString(summary);
        dest.writeInt(countSelected);
        // A null list is written as a null marker and read back as null by createTypedArrayList,
        // so a missing list survives the round trip.
        dest.writeTypedList(imageObjectList);
        dest.writeByte((byte) (isShowAll ? 1 : 0));
    }

    public static final Creator<QQPhotoItem> CREATOR = new QQPhotoItem$1();
}
