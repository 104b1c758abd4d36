/*
 * Groups a binding option: its id, name and image URL, plus a list of TFOPagerObj items and a list
 * of TFOSizeObj items. Every field has a plain getter and setter. The object round-trips through
 * an Android Parcel, which needs both list element types to provide a CREATOR.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TFOBindObj implements Parcelable {
    int id;
    List<TFOPagerObj> paper;
    String name;
    List<TFOSizeObj> size;
    String imgUrl;

    public TFOBindObj() {
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public List<TFOPagerObj> getPaper() {
        return paper;
    }

    public List<TFOSizeObj> getSize() {
        return size;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaper(List<TFOPagerObj> paper) {
        this.paper = paper;
    }

    public void setSize(List<TFOSizeObj> size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as int, list, string, list, string. The Parcel constructor must read
        // them in this exact sequence, since a Parcel carries no field names.
        dest.writeInt(this.id);
        dest.writeTypedList(this.paper);
        dest.writeString(this.name);
        dest.writeTypedList(this.size);
        dest.writeString(this.imgUrl);
    }

    protected TFOBindObj(Parcel in) {
        this.id = in.readInt();
        // Each list is rebuilt with its element type's CREATOR, which produces a new ArrayList,
        // and a list written as null comes back as null.
        this.paper = in.createTypedArrayList(TFOPagerObj.CREATOR);
        this.name = in.readString();
        this.size = in.createTypedArrayList(TFOSizeObj.CREATOR);
        this.imgUrl = in.readString();
    }

    public static final Parcelable.Creator<TFOBindObj> CREATOR = new Parcelable.Creator<TFOBindObj>() {
        @Override
        public TFOBindObj createFromParcel(Parcel source) {
            return new TFOBindObj(source);
        }

        @Override
        public TFOBindObj[] newArray(int size) {
            return new TFOBindObj[size];
        }
    };
}
