/*
 * Holds an integer moban_id and three strings (name, frame_pic, mb_key), and parcels them in that
 * order: the int first, then the three strings.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class TFOPagerStyleObj implements Parcelable {
	private int    moban_id;
	private String name;
	private String frame_pic;
	private String mb_key;

	public String getFrame_pic() {
		return frame_pic;
	}

	public String getMb_key() {
		return mb_key;
	}

	public int getMoban_id() {
		return moban_id;
	}

	public String getName() {
		return name;
	}

	public void setFrame_pic(String frame_pic) {
		this.frame_pic = frame_pic;
	}

	public void setMb_key(String mb_key) {
		this.mb_key = mb_key;
	}

	public void setMoban_id(int moban_id) {
		this.moban_id = moban_id;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * This constructor leaves moban_id at 0 and all three strings null. Null strings survive a
	 * Parcel round trip as null.
	 */
	public TFOPagerStyleObj() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads in the same sequence. Because the last three fields are all
		// strings, reordering one side would not throw; it would, for example, put the frame_pic
		// value into name.
		dest.writeInt(this.moban_id);
		dest.writeString(this.name);
		dest.writeString(this.frame_pic);
		dest.writeString(this.mb_key);
	}

	protected TFOPagerStyleObj(Parcel in) {
		this.moban_id = in.readInt();
		this.name = in.readString();
		this.frame_pic = in.readString();
		this.mb_key = in.readString();
	}

	public static final Parcelable.Creator<TFOPagerStyleObj> CREATOR = new Parcelable.Creator<TFOPagerStyleObj>() {
		@Override public TFOPagerStyleObj createFromParcel(Parcel source) {
			return new TFOPagerStyleObj(source);
		}

		@Override public TFOPagerStyleObj[] newArray(int size) {
			return new TFOPagerStyleObj[size];
		}
	};
}
