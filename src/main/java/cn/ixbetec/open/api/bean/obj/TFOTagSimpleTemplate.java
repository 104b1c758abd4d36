/*
 * Groups a name with a list of TFOSimpleTemplate items and parcels both. The name is written first
 * and the list second, and the Parcel constructor reads them back in that same order.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @描述 标签里的简单模板
 */
public class TFOTagSimpleTemplate implements Parcelable {

    private String name;
    private List<TFOSimpleTemplate> list;

    public List<TFOSimpleTemplate> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<TFOSimpleTemplate> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList calls each element's writeToParcel, so each nested template keeps only
        // its id and thumbnail. A null list is written as a marker that createTypedArrayList turns
        // back into null.
        dest.writeTypedList(this.list);
    }

    /**
     * The only constructor is protected and takes a Parcel, so code outside the package and its
     * subclasses obtains instances through CREATOR.
     */
    protected TFOTagSimpleTemplate(Parcel in) {
        this.name = in.readString();
        this.list = in.createTypedArrayList(TFOSimpleTemplate.CREATOR);
    }

    public static final Parcelable.Creator<TFOTagSimpleTemplate> CREATOR = new Parcelable
            .Creator<TFOTagSimpleTemplate>() {
        @Override
        public TFOTagSimpleTemplate createFromParcel(Parcel source) {
            return new TFOTagSimpleTemplate(source);
        }

        @Override
        public TFOTagSimpleTemplate[] newArray(int size) {
            return new TFOTagSimpleTemplate[size];
        }
    };
}
