/*
 * Extends EditPod with a list of related books, each holding a book id and two cover strings.
 * Parceling is layered. writeToParcel lets EditPod write its id and covers first and then appends
 * the related-book list. The Parcel constructor calls super(in) before it reads that list, so both
 * sides consume the stream in the same order.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PPTEditPod extends EditPod implements Parcelable {
	private List<RelBook> rel_book;

	/**
	 * Replaces a null list with a new empty one and stores it, so callers can iterate without a
	 * null check, even after a Parcel round trip that restored null.
	 */
	public List<RelBook> getRel_book() {
		if (rel_book == null) {
			rel_book = new ArrayList<>(0);
		}
		return rel_book;
	}

	public void setRel_book(List<RelBook> rel_book) {
		this.rel_book = rel_book;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.rel_book);
	}

	public PPTEditPod() {
	}

	protected PPTEditPod(Parcel in) {
		super(in);
		this.rel_book = in.createTypedArrayList(RelBook.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<PPTEditPod> CREATOR = new Parcelable.Creator<PPTEditPod>() {
		@Override
		public PPTEditPod createFromParcel(Parcel source) {
			return new PPTEditPod(source);
		}

		@Override
		public PPTEditPod[] newArray(int size) {
			return new PPTEditPod[size];
		}
	};

	/**
	 * Parcels its three strings in the order id, bookCover4, then bookCover1, and its Parcel
	 * constructor reads them in that same order. Because both covers are strings, swapping either
	 * side would not fail; it would silently exchange them.
	 */
	public static class RelBook implements Parcelable {
		private String book_id;
		private String bookCover4;
		private String bookCover1;

		public String getBookCover1() {
			return bookCover1;
		}

		public String getBookCover4() {
			return bookCover4;
		}

		public String getBook_id() {
			return book_id;
		}

		public void setBookCover1(String bookCover1) {
			this.bookCover1 = bookCover1;
		}

		public void setBookCover4(String bookCover4) {
			this.bookCover4 = bookCover4;
		}

		public void setBook_id(String book_id) {
			this.book_id = book_id;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.book_id);
			dest.writeString(this.bookCover4);
			dest.writeString(this.bookCover1);
		}

		public RelBook() {
		}

		protected RelBook(Parcel in) {
			this.book_id = in.readString();
			this.bookCover4 = in.readString();
			this.bookCover1 = in.readString();
		}

		public static final Parcelable.Creator<RelBook> CREATOR = new Parcelable.Creator<RelBook>() {
			@Override
			public RelBook createFromParcel(Parcel source) {
				return new RelBook(source);
			}

			@Override
			public RelBook[] newArray(int size) {
				return new RelBook[size];
			}
		};
	}
}
