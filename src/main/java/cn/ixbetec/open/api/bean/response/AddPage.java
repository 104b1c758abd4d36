/*
 * Holds a list of book content models and carries it across Android Parcels; writeToParcel and the
 * Parcel constructor, reached through CREATOR, must both handle the same single typed list.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

import java.util.List;

public class AddPage implements Parcelable{
	List<TFOBookContentModel> content_list;

	public List<TFOBookContentModel> getContentList() {
		return content_list;
	}

	public void setContentList(List<TFOBookContentModel> content_list) {
		this.content_list = content_list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as a length of -1 and read back as null, so callers of
		// getContentList must be ready for null.
		dest.writeTypedList(content_list);
	}

	public AddPage() {
	}

	protected AddPage(Parcel in) {
		this.content_list = in.createTypedArrayList(TFOBookContentModel.CREATOR);
	}

	public static final Parcelable.Creator<AddPage> CREATOR = new Parcelable.Creator<AddPage>() {
		@Override
		public AddPage createFromParcel(Parcel source) {
			return new AddPage(source);
		}

		@Override
		public AddPage[] newArray(int size) {
			return new AddPage[size];
		}
	};
}
