/*
 * Groups four lists of print options (color, paper, bind and size objects) and moves them through
 * a Parcel. writeToParcel and the Parcel constructor both handle the lists in the order color,
 * paper, bind, size, and each list is rebuilt with its element type's CREATOR.
 */
package cn.ixbetec.open.api.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOBindObj;
import cn.ixbetec.open.api.bean.obj.TFOColorObj;
import cn.ixbetec.open.api.bean.obj.TFOPagerObj;
import cn.ixbetec.open.api.bean.obj.TFOSizeObj;

import java.util.List;

public class PrintInfo implements Parcelable {
	List<TFOColorObj> color;
	List<TFOPagerObj> paper;
	List<TFOBindObj> bind;
	List<TFOSizeObj> size;

	public List<TFOBindObj> getBind() {
		return bind;
	}

	public List<TFOColorObj> getColor() {
		return color;
	}

	public List<TFOPagerObj> getPaper() {
		return paper;
	}

	public List<TFOSizeObj> getSize() {
		return size;
	}

	public void setBind(List<TFOBindObj> bind) {
		this.bind = bind;
	}

	public void setColor(List<TFOColorObj> color) {
		this.color = color;
	}

	public void setPaper(List<TFOPagerObj> paper) {
		this.paper = paper;
	}

	public void setSize(List<TFOSizeObj> size) {
		this.size = size;
	}

	public PrintInfo() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each writeTypedList writes a count, or -1 for a null list, followed by the elements. The
		// reader only finds where the next list starts if it read the previous one with the
		// matching CREATOR, so reordering either method would misread the lists that follow.
		dest.writeTypedList(this.color);
		dest.writeTypedList(this.paper);
		dest.writeTypedList(this.bind);
		dest.writeTypedList(this.size);
	}

	protected PrintInfo(Parcel in) {
		this.color = in.createTypedArrayList(TFOColorObj.CREATOR);
		this.paper = in.createTypedArrayList(TFOPagerObj.CREATOR);
		this.bind = in.createTypedArrayList(TFOBindObj.CREATOR);
		this.size = in.createTypedArrayList(TFOSizeObj.CREATOR);
	}

	public static final Parcelable.Creator<PrintInfo> CREATOR = new Parcelable.Creator<PrintInfo>() {
		@Override
		public PrintInfo createFromParcel(Parcel source) {
			return new PrintInfo(source);
		}

		@Override
		public PrintInfo[] newArray(int size) {
			return new PrintInfo[size];
		}
	};
}
