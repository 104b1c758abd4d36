/*
 * Carries a book id and an array of cover strings, and is the base that PPTEditPod extends with
 * its own parcel field.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class EditPod implements Parcelable {
	String          book_id;
	String[]      book_cover;

	public String[] getBookCover() {
		return book_cover;
	}

	public String getBookId() {
		return book_id;
	}

	public void setBookCover(String[] book_cover) {
		this.book_cover = book_cover;
	}

	public void setBookId(String book_id) {
		this.book_id = book_id;
	}

	public EditPod() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// PPTEditPod writes its own list after these two values, so its Parcel constructor relies
		// on this id-then-covers order being kept. A null array comes back as null.
		dest.writeString(this.book_id);
		dest.writeStringArray(this.book_cover);
	}

	protected EditPod(Parcel in) {
		this.book_id = in.readString();
		this.book_cover = in.createStringArray();
	}
}
