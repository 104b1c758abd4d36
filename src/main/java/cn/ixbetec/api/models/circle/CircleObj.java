/*
 * Data for one circle: its id, name, cover and logo strings, image and member counts, a right flag
 * and the owning userObj. It is mapped to JSON by LoganSquare through its non-private fields and
 * accessors and carried across an Android Parcel. Equality is decided by circleId alone.
 */
package cn.ixbetec.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.api.models.UserObj;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CircleObj implements Parcelable {

	UserObj userObj;
	int circleId;
	String circleName;

	String coverImg;
	int imgCount;

	String logo;
	int memberCount;
	boolean right;

	public UserObj getUserObj() {
		return userObj;
	}

	public void setUserObj(UserObj userObj) {
		this.userObj = userObj;
	}

	public int getCircleId() {
		return circleId;
	}

	public void setCircleId(int circleId) {
		this.circleId = circleId;
	}

	public String getCircleName() {
		return circleName;
	}

	public void setCircleName(String circleName) {
		this.circleName = circleName;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public int getImgCount() {
		return imgCount;
	}

	public void setImgCount(int imgCount) {
		this.imgCount = imgCount;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public boolean isRight() {
		return right;
	}

	public void setRight(boolean right) {
		this.right = right;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeToParcel and the Parcel constructor must list the fields in the same order with
		// matching calls; circleId goes through writeValue, so it pairs with readValue and the int
		// cast on the read side.
		dest.writeParcelable(this.userObj, 0);
		dest.writeValue(this.circleId);
		dest.writeString(this.circleName);
		dest.writeString(this.coverImg);
		dest.writeInt(this.imgCount);
		dest.writeString(this.logo);
		dest.writeInt(this.memberCount);
		// right travels as one byte, 1 for true and 0 for false; the reader treats any nonzero
		// byte as true.
		dest.writeByte(this.right ? (byte) 1 : (byte) 0);
	}

	public CircleObj() {
	}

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

	@Override
	public boolean equals(Object o) {
		// Two circles with the same circleId are equal even if name, counts or userObj differ;
		// null and objects of other types never are.
		return null != o && o instanceof CircleObj && ((CircleObj) o).getCircleId() == getCircleId();
	}

	public static final Creator<CircleObj> CREATOR = new CircleObj$1();
}
