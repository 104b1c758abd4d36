/*
 * Holds three integer page counts and parcels them as three ints in declaration order:
 * inner_page_count, content_page, then book_total_page.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PageCountInfo implements Parcelable {
	int inner_page_count;
	int content_page;
	int book_total_page;

	public int getBookTotalPage() {
		return book_total_page;
	}

	public int getContentPage() {
		return content_page;
	}

	public int getInnerPageCount() {
		return inner_page_count;
	}

	public void setBookTotalPage(int book_total_page) {
		this.book_total_page = book_total_page;
	}

	public void setContentPage(int content_page) {
		this.content_page = content_page;
	}

	public void setInnerPageCount(int inner_page_count) {
		this.inner_page_count = inner_page_count;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.inner_page_count);
		dest.writeInt(this.content_page);
		dest.writeInt(this.book_total_page);
	}

	/**
	 * All three counts stay at 0 until their setters are called.
	 */
	public PageCountInfo() {
	}

	protected PageCountInfo(Parcel in) {
		// Reads must match the write order exactly. Because all three values are ints, a mismatch
		// would not fail but would shift values. For example, if a writer sends 4, 20, 24 and the
		// reader uses a different order, 20 could end up in inner_page_count.
		this.inner_page_count = in.readInt();
		this.content_page = in.readInt();
		this.book_total_page = in.readInt();
	}

	public static final Parcelable.Creator<PageCountInfo> CREATOR = new Parcelable.Creator<PageCountInfo>() {
		@Override public PageCountInfo createFromParcel(Parcel source) {
			return new PageCountInfo(source);
		}

		@Override public PageCountInfo[] newArray(int size) {
			return new PageCountInfo[size];
		}
	};
}
