/*
 * Holds one circle's id, name, images, counts, right flag and owning user, and carries it between
 * JSON, Android Parcels and Java serialization. Identity rests on circleId alone. The Parcel path
 * is a fixed sequence of values, which writeToParcel and the Parcel constructor must keep in the
 * same order. CREATOR is how Android rebuilds instances from that sequence.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.support.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleObj implements Parcelable, Serializable {

    /**
     * Two instances with the same circleId are equal even if their names, counts or owners differ,
     * so a list lookup or a set treats a refreshed copy of a circle as the same element.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (o instanceof CircleObj && ((CircleObj) o).getCircleId() == this.getCircleId()) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals, so equal ids give equal hashes.
        // For example, circleId 42 hashes to 42.
        return circleId;
    }


    /**
     * The fields are package-private and are bound by the annotation's detection policy. The
     * companion mapper reads and writes them through the accessors below.
     */
    int circleId;
    String circleName;
    String coverImg;
    int imgCount;
    String logo;
    int memberCount;
    boolean right;

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public int getImgCount() {
        return imgCount;
    }

    public String getLogo() {
        return logo;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public boolean isRight() {
        return right;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public UserObj getUserObj() {
        return userObj;
    }

    public void setUserObj(UserObj userObj) {
        this.userObj = userObj;
    }

    UserObj userObj;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records userObj's class name so the reader can rebuild it. circleId goes
        // through writeValue, which puts a type tag before the int, so the reader must use
        // readValue rather than readInt.
        dest.writeParcelable(this.userObj, 0);
        dest.writeValue(this.circleId);
        dest.writeString(this.circleName);
        dest.writeString(this.coverImg);
        dest.writeInt(this.imgCount);
        dest.writeString(this.logo);
        dest.writeInt(this.memberCount);
        // The boolean is stored as one byte, 1 or 0, and any nonzero byte is read back as true.
        dest.writeByte((byte) (this.right ? 1 : 0));
    }

    public CircleObj() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: userObj, circleId, circleName,
     * coverImg, imgCount, logo, memberCount, right.
     */
    protected CircleObj(Parcel in) {
        this.userObj = in.readParcelable(UserObj.class.getClassLoader());
        this.circleId = (int) in.readValue(Integer.class.getClassLoader());
        this.circleName = in.readString();
        this.coverImg = in.readString();
        this.imgCount = in.readInt();
        this.logo = in.readString();
        this.memberCount = in.readInt();
        this.right = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name when it unparcels CircleObj values and
     * arrays.
     */
    public static final Creator<CircleObj> CREATOR = new Creator<CircleObj>() {
        @Override
        public CircleObj createFromParcel(Parcel source) {
            return new CircleObj(source);
        }

        @Override
        public CircleObj[] newArray(int size) {
            return new CircleObj[size];
        }
    };
}
