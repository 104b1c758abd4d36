/*
 * Pairs a GroupAlbumObj with an int select state so both can travel together between Android
 * components as a Parcelable.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupAlbumWrapperObj implements Parcelable {

  /**
   * 图集
   */
  private GroupAlbumObj album;

  /**
   * 选择状态
   */
  private int select;

  public GroupAlbumWrapperObj() {
  }

  public GroupAlbumObj getAlbum() {
    return album;
  }

  public int getSelect() {
    return select;
  }

  public void setAlbum(GroupAlbumObj album) {
    this.album = album;
  }

  public void setSelect(int select) {
    this.select = select;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // select is written before album, and the Parcel constructor reads them in that order. A null
    // album reads back as null.
    dest.writeInt(this.select);
    dest.writeParcelable(this.album, flags);
  }

  protected GroupAlbumWrapperObj(Parcel in) {
    this.select = in.readInt();
    this.album = in.readParcelable(GroupAlbumObj.class.getClassLoader());
  }

  public static final Parcelable.Creator<GroupAlbumWrapperObj> CREATOR =
      new Parcelable.Creator<GroupAlbumWrapperObj>() {
        @Override public GroupAlbumWrapperObj createFromParcel(Parcel source) {
          return new GroupAlbumWrapperObj(source);
        }

        @Override public GroupAlbumWrapperObj[] newArray(int size) {
          return new GroupAlbumWrapperObj[size];
        }
      };
}
