/*
 * Holds the remark, URL and pixel height and width of one uploaded resource. It is read and
 * written as JSON through its public getters and setters, and passed between Android components as
 * a Parcelable.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.mvp.model.response.bases.BaseModule;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class UploadResourceObj extends BaseModule implements Parcelable {

  /**
   * remark : 照片描述
   * url : 图片URL
   */

  private String remark;
  private int height;
  private int width;
  private String url;


  public int getHeight() {
    return height;
  }

  public String getRemark() {
    return remark;
  }

  public String getUrl() {
    return url;
  }

  public int getWidth() {
    return width;
  }

  public void setHeight(int height) {
    this.height = height;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setWidth(int width) {
    this.width = width;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here (remark, height, width, url) must match the reads in the Parcel constructor,
    // since a Parcel stores values without names.
    dest.writeString(this.remark);
    dest.writeInt(this.height);
    dest.writeInt(this.width);
    dest.writeString(this.url);
  }

  public UploadResourceObj() {
  }

  protected UploadResourceObj(Parcel in) {
    this.remark = in.readString();
    this.height = in.readInt();
    this.width = in.readInt();
    this.url = in.readString();
  }

  /**
   * Android uses this to rebuild instances from a Parcel and to allocate arrays of them.
   */
  public static final Parcelable.Creator<UploadResourceObj> CREATOR =
      new Parcelable.Creator<UploadResourceObj>() {
        @Override
        public UploadResourceObj createFromParcel(Parcel source) {
          return new UploadResourceObj(source);
        }

        @Override
        public UploadResourceObj[] newArray(int size) {
          return new UploadResourceObj[size];
        }
      };
}
