/*
 * Holds two lists of the same content model type, content_list and add_content_list, and parcels
 * them one after the other.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

import java.util.List;

public class ReFormat implements Parcelable {
	List<TFOBookContentModel> content_list;
	List<TFOBookContentModel> add_content_list;

	public List<TFOBookContentModel> getAddContentList() {
		return add_content_list;
	}

	public List<TFOBookContentModel> getContentList() {
		return content_list;
	}

	public void setAddContentList(List<TFOBookContentModel> add_content_list) {
		this.add_content_list = add_content_list;
	}

	public void setContentList(List<TFOBookContentModel> content_list) {
		this.content_list = content_list;
	}

	public ReFormat() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Both lists share one element type, so nothing in the stream tells them apart. Only the
		// shared order, content_list first and then add_content_list, keeps them from being
		// swapped on read. A null list is written as -1 and read back as null.
		dest.writeTypedList(this.content_list);
		dest.writeTypedList(this.add_content_list);
	}

	protected ReFormat(Parcel in) {
		this.content_list = in.createTypedArrayList(TFOBookContentModel.CREATOR);
		this.add_content_list = in.createTypedArrayList(TFOBookContentModel.CREATOR);
	}

	public static final Parcelable.Creator<ReFormat> CREATOR = new Parcelable.Creator<ReFormat>() {
		@Override
		public ReFormat createFromParcel(Parcel source) {
			return new ReFormat(source);
		}

		@Override
		public ReFormat[] newArray(int size) {
			return new ReFormat[size];
		}
	};
}
