/*
 * Pairs a list of thumbnail strings with an integer pod type and moves both through a Parcel,
 * writing and reading the list first and the int second.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BookTypeInfo implements Parcelable {
	List<String> thumbnail;
	int pod_type;

	public int getPodType() {
		return pod_type;
	}

	public List<String> getThumbnail() {
		return thumbnail;
	}

	public void setPodType(int pod_type) {
		this.pod_type = pod_type;
	}

	public void setThumbnail(List<String> thumbnail) {
		this.thumbnail = thumbnail;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor must read in this same order. A null thumbnail list is written as
		// -1 and comes back as null.
		dest.writeStringList(this.thumbnail);
		dest.writeInt(this.pod_type);
	}

	public BookTypeInfo() {
	}

	protected BookTypeInfo(Parcel in) {
		this.thumbnail = in.createStringArrayList();
		this.pod_type = in.readInt();
	}

	public static final Parcelable.Creator<BookTypeInfo> CREATOR = new Parcelable.Creator<BookTypeInfo>() {
		@Override
		public BookTypeInfo createFromParcel(Parcel source) {
			return new BookTypeInfo(source);
		}

		@Override
		public BookTypeInfo[] newArray(int size) {
			return new BookTypeInfo[size];
		}
	};
}
