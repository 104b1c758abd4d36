/*
 * Describes one group album: id, title, cover, counts, creator, times, place, check state and
 * type. It is mapped to JSON by its generated mapper and passed between components as a
 * Parcelable. equals and hashCode compare albumId alone, so hash-based collections treat two
 * objects with the same id as one album whatever their other fields hold.
 */
package cn.ixbetec.support.api.models.group;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The fields are private, so LoganSquare detects the JSON keys through the public getters and
 * setters.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class GroupAlbumObj implements Parcelable {

  /**
   * 图集id
   */
  private String albumId;
  /**
   * 标题
   */
  private String title;
  /**
   * 头图地址
   */
  private String cover;
  /**
   * 照片数目
   */
  private int photoCount;
  /**
   * Plain int carried through both JSON and the Parcel, with no use of it in this class.
   */
  private int timeCount;
  /**
   * 待审批数目
   */
  private int checkCount;
  /**
   * 创建人
   */
  private UserObj creator;
  /**
   * 创建时间
   */
  private long createTime;
  /**
   * 活动地点
   */
  private String activitySite = "";
  /**
   * 活动时间
   */
  private long activityTime;
  /**
   * 审批状态
   */
  private boolean check;

  /**
   * 图集类型
   */
  private int albumType;

  public GroupAlbumObj() {
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (GroupAlbumObj.class != obj.getClass())
      return false;
    GroupAlbumObj other = (GroupAlbumObj) obj;
    if (albumId == null) {
      return other.albumId == null;
    } else
      return albumId.equals(other.albumId);
  }

  public String getActivitySite() {
    return activitySite;
  }

  public long getActivityTime() {
    return activityTime;
  }

  public String getAlbumId() {
    return albumId;
  }

  public int getAlbumType() {
    return albumType;
  }

  public int getCheckCount() {
    return checkCount;
  }

  public String getCover() {
    return cover;
  }

  public long getCreateTime() {
    return createTime;
  }

  public UserObj getCreator() {
    return creator;
  }

  public int getPhotoCount() {
    return photoCount;
  }

  public int getTimeCount() {
    return timeCount;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public int hashCode() {
    return albumId != null ? albumId.hashCode() : 0;
  }

  public boolean isCheck() {
    return check;
  }

  public void setActivitySite(String activitySite) {
    this.activitySite = activitySite;
  }

  public void setActivityTime(long activityTime) {
    this.activityTime = activityTime;
  }

  public void setAlbumId(String albumId) {
    this.albumId = albumId;
  }

  public void setAlbumType(int albumType) {
    this.albumType = albumType;
  }

  public void setCheck(boolean check) {
    this.check = check;
  }

  public void setCheckCount(int checkCount) {
    this.checkCount = checkCount;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setCreator(UserObj creator) {
    this.creator = creator;
  }

  public void setPhotoCount(int photoCount) {
    this.photoCount = photoCount;
  }

  public void setTimeCount(int timeCount) {
    this.timeCount = timeCount;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The Parcel constructor reads fields in exactly this order. A field added or moved must
    // change both places, or every later value is read into the wrong field.
    dest.writeString(this.albumId);
    dest.writeString(this.title);
    dest.writeString(this.cover);
    dest.writeInt(this.photoCount);
    dest.writeInt(this.timeCount);
    dest.writeInt(this.checkCount);
    // creator goes in through writeParcelable and is read with UserObj's class loader. A null
    // creator round-trips as null.
    dest.writeParcelable(this.creator, flags);
    dest.writeLong(this.createTime);
    dest.writeString(this.activitySite);
    dest.writeLong(this.activityTime);
    // The boolean is stored as one byte, 1 or 0, and read back as true for any non-zero byte.
    dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    dest.writeInt(this.albumType);
  }

  protected GroupAlbumObj(Parcel in) {
    this.albumId = in.readString();
    this.title = in.readString();
    this.cover = in.readString();
    this.photoCount = in.readInt();
    this.timeCount = in.readInt();
    this.checkCount = in.readInt();
    this.creator = in.readParcelable(UserObj.class.getClassLoader());
    this.createTime = in.readLong();
    this.activitySite = in.readString();
    this.activityTime = in.readLong();
    this.check = in.readByte() != 0;
    this.albumType = in.readInt();
  }

  public static final Parcelable.Creator<GroupAlbumObj> CREATOR =
      new Parcelable.Creator<GroupAlbumObj>() {
        @Override public GroupAlbumObj createFromParcel(Parcel source) {
          return new GroupAlbumObj(source);
        }

        @Override public GroupAlbumObj[] newArray(int size) {
          return new GroupAlbumObj[size];
        }
      };
}
