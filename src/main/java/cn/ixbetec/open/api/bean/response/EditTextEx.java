/*
 * Wraps a list of text-replacement objects and moves it across a Parcel as one typed list, using
 * TFOEditTextReplaceObj.CREATOR to rebuild each element.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOEditTextReplaceObj;

import java.util.List;

public class EditTextEx implements Parcelable {
	List<TFOEditTextReplaceObj> replace_list;

	public List<TFOEditTextReplaceObj> getReplaceList() {
		return replace_list;
	}

	public void setReplaceList(List<TFOEditTextReplaceObj> replace_list) {
		this.replace_list = replace_list;
	}

	public EditTextEx() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// A null list is written as -1 and read back as null rather than as an empty list, so
		// getReplaceList can return null, including after a round trip.
		dest.writeTypedList(replace_list);
	}

	protected EditTextEx(Parcel in) {
		replace_list = in.createTypedArrayList(TFOEditTextReplaceObj.CREATOR);
	}

	public static final Parcelable.Creator<EditTextEx> CREATOR = new Parcelable.Creator<EditTextEx>() {
		@Override
		public EditTextEx createFromParcel(Parcel source) {
			return new EditTextEx(source);
		}

		@Override
		public EditTextEx[] newArray(int size) {
			return new EditTextEx[size];
		}
	};
}
