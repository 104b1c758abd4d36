/*
 * Holds an id and a name for a paper choice and sends both through a Parcel.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A paper a book can be printed on.
 */
public class TFOPagerObj implements Parcelable {

    private int id;
    private String name;

    public TFOPagerObj() {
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
        // Written as id then name. The protected constructor reads back in exactly this order,
        // since a Parcel carries no field names and a changed order would swap values between
        // fields.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected TFOPagerObj(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<TFOPagerObj> CREATOR = new Creator<TFOPagerObj>() {
        @Override
        public TFOPagerObj createFromParcel(Parcel source) {
            return new TFOPagerObj(source);
        }

        @Override
        public TFOPagerObj[] newArray(int size) {
            return new TFOPagerObj[size];
        }
    };
}
