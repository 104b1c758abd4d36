/*
 * Holds an id, a name, and a width and height as ints, and sends all four through a Parcel.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A print size of a book, with its width and height.
 */
public class TFOSizeObj implements Parcelable {

    private int id;
    private String name;
    private int width;
    private int height;

    public TFOSizeObj() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, name, width, height. The protected constructor reads in exactly this
        // order; a Parcel carries no field names, so any mismatch would put one value into
        // another's field.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected TFOSizeObj(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<TFOSizeObj> CREATOR = new Creator<TFOSizeObj>() {
        @Override
        public TFOSizeObj createFromParcel(Parcel source) {
            return new TFOSizeObj(source);
        }

        @Override
        public TFOSizeObj[] newArray(int size) {
            return new TFOSizeObj[size];
        }
    };
}
