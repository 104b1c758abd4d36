/*
 * Wraps a list of book element models and passes it through a Parcel as a single typed list, which
 * TFOBookElementModel.CREATOR rebuilds.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOBookElementModel;

import java.util.List;

public class EditTextList implements Parcelable {
	List<TFOBookElementModel> element_list;

	public List<TFOBookElementModel> getElementList() {
		return element_list;
	}

	public void setElementList(List<TFOBookElementModel> element_list) {
		this.element_list = element_list;
	}

	public EditTextList() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each element is written by its own writeToParcel after a count prefix, and the reader
		// uses that count to know how many to rebuild. A null list comes back as null.
		dest.writeTypedList(this.element_list);
	}

	protected EditTextList(Parcel in) {
		this.element_list = in.createTypedArrayList(TFOBookElementModel.CREATOR);
	}

	public static final Parcelable.Creator<EditTextList> CREATOR = new Parcelable.Creator<EditTextList>() {
		@Override
		public EditTextList createFromParcel(Parcel source) {
			return new EditTextList(source);
		}

		@Override
		public EditTextList[] newArray(int size) {
			return new EditTextList[size];
		}
	};
}
