/*
 * Bundles a book model with its list of content models and carries them across a Parcel. The
 * parcel order differs from the field declarations: the content list goes first and the book info
 * second, and writeToParcel and the Parcel constructor must keep that order.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;
import cn.ixbetec.open.api.bean.obj.TFOBookModel;

import java.util.List;

public class CoverTemplateInfo implements Parcelable {
	private TFOBookModel bookInfo;
	private List<TFOBookContentModel> content_list;

	public TFOBookModel getBookInfo() {
		return bookInfo;
	}

	public List<TFOBookContentModel> getContentList() {
		return content_list;
	}

	public void setBookInfo(TFOBookModel bookInfo) {
		this.bookInfo = bookInfo;
	}

	public void setContentList(List<TFOBookContentModel> content_list) {
		this.content_list = content_list;
	}

	protected CoverTemplateInfo(Parcel in) {
		this.content_list = in.createTypedArrayList(TFOBookContentModel.CREATOR);
		// readParcelable needs the TFOBookModel class loader to rebuild the object from the class
		// name that writeParcelable stores. A null bookInfo is written and read back as null.
		this.bookInfo = in.readParcelable(TFOBookModel.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.content_list);
		dest.writeParcelable(this.bookInfo, flags);
	}

	public CoverTemplateInfo() {
	}

	public static final Creator<CoverTemplateInfo> CREATOR = new Creator<CoverTemplateInfo>() {
		@Override
		public CoverTemplateInfo createFromParcel(Parcel source) {
			return new CoverTemplateInfo(source);
		}

		@Override
		public CoverTemplateInfo[] newArray(int size) {
			return new CoverTemplateInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
