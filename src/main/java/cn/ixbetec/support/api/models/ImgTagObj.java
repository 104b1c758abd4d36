/*
 * A face tag on a picture that moves as JSON through its mapper and between Android components as
 * a Parcel. The int box and the user are the data carried both ways. facePosition is a separate
 * float box that is set only through its setter. It is marked to be skipped by JSON and is not
 * written to the Parcel either, so it is null after either round trip.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.JsonIgnore;

/**
 * A face marked on a picture: where it is and who it is.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ImgTagObj implements Parcelable  {

    private String faceId;
    private int pointX;
    private int pointY;
    private int width;
    private int height;
    private UserObj userInfo;

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public int getPointX() {
        return pointX;
    }

    public void setPointX(int pointX) {
        this.pointX = pointX;
    }

    public int getPointY() {
        return pointY;
    }

    public void setPointY(int pointY) {
        this.pointY = pointY;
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

    public UserObj getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserObj userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The face's box in percent of the picture; worked out on the device, not sent.
     */
    @JsonIgnore
    private FacePosition facePosition;

    public FacePosition getFacePosition() {
        return facePosition;
    }

    public void setFacePosition(FacePosition facePosition) {
        this.facePosition = facePosition;
    }

    /**
     * A plain float box with public fields and no checks on its values.
     */
    public static class FacePosition {
        public float pointX;
        public float pointY;
        public float width;
        public float height;
    }

    public ImgTagObj() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, because a
     * Parcel is read back by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.faceId);
        dest.writeInt(this.pointX);
        dest.writeInt(this.pointY);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeParcelable(this.userInfo, flags);
    }

    protected ImgTagObj(Parcel in) {
        this.faceId = in.readString();
        this.pointX = in.readInt();
        this.pointY = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        // UserObj's class loader is passed so that the nested Parcelable's creator can be found
        // during unmarshalling.
        this.userInfo = in.readParcelable(UserObj.class.getClassLoader());
    }

    /**
     * Android requires this static CREATOR for every Parcelable; newArray builds typed arrays when
     * a Parcel reads an array.
     */
    public static final Parcelable.Creator<ImgTagObj> CREATOR = new Parcelable.Creator<ImgTagObj>() {
        @Override
        public ImgTagObj createFromParcel(Parcel source) {
            return new ImgTagObj(source);
        }

        @Override
        public ImgTagObj[] newArray(int size) {
            return new ImgTagObj[size];
        }
    };
}
