/*
 * Holds an id and a name and passes them through a Parcel as an int followed by a string.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A print colour option of a book.
 */
public class TFOColorObj implements Parcelable {

    private int id;
    private String name;

    public TFOColorObj() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The protected constructor reads in this same order, id then name. A new field must be
        // added at the same place in both, or values land in the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected TFOColorObj(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<TFOColorObj> CREATOR = new Creator<TFOColorObj>() {
        @Override
        public TFOColorObj createFromParcel(Parcel source) {
            return new TFOColorObj(source);
        }

        @Override
        public TFOColorObj[] newArray(int size) {
            return new TFOColorObj[size];
        }
    };
}
