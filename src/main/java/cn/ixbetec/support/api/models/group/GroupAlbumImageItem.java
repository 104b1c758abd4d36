/*
 * One dated group of images, mapped to JSON by its generated mapper and passed between Android
 * components as a Parcelable.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.ImgObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupAlbumImageItem implements Parcelable {

  private long date;
  private List<ImgObj> images;

  public GroupAlbumImageItem() {
  }

  public long getDate() {
    return date;
  }

  public List<ImgObj> getImages() {
    return images;
  }


  public void setDate(long date) {
    this.date = date;
  }

  public void setImages(List<ImgObj> images) {
    this.images = images;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Writes date, then images. The Parcel constructor must read them back in this same order.
    dest.writeLong(this.date);
    // writeTypedList records a null list as null, and createTypedArrayList returns null for it, so
    // a null list survives the round trip.
    dest.writeTypedList(this.images);
  }

  protected GroupAlbumImageItem(Parcel in) {
    this.date = in.readLong();
    this.images = in.createTypedArrayList(ImgObj.CREATOR);
  }

  public static final Parcelable.Creator<GroupAlbumImageItem> CREATOR =
      new Parcelable.Creator<GroupAlbumImageItem>() {
        @Override public GroupAlbumImageItem createFromParcel(Parcel source) {
          return new GroupAlbumImageItem(source);
        }

        @Override public GroupAlbumImageItem[] newArray(int size) {
          return new GroupAlbumImageItem[size];
        }
      };
}
