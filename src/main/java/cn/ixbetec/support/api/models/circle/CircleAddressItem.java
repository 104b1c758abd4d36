/*
 * A place entry that can be passed between Android components in a Parcel. Its three values are
 * set only by its constructors and are only read afterwards.
 */
package cn.ixbetec.support.api.models.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place a circle can show: its name, an address line (desc) and a flag (1 = show no place).
 */
public class CircleAddressItem implements Parcelable {
    private String desc;
    private String name;
    private int flag;

    public CircleAddressItem(String desc, String name) {
        // Defaults flag to 0, the ordinary case.
        this(desc, name, 0);
    }

    public CircleAddressItem(String desc, String name, int flag) {
        this.desc = desc;
        this.name = name;
        this.flag = flag;
    }

    /**
     * Must read desc, name and flag in the same order writeToParcel writes them; swapping two
     * reads would put the address into the name.
     */
    protected CircleAddressItem(Parcel in) {
        desc = in.readString();
        name = in.readString();
        flag = in.readInt();
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeString(name);
        dest.writeInt(flag);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried.
        return 0;
    }

    public static final Creator<CircleAddressItem> CREATOR = new Creator<CircleAddressItem>() {
        @Override
        public CircleAddressItem createFromParcel(Parcel in) {
            return new CircleAddressItem(in);
        }

        @Override
        public CircleAddressItem[] newArray(int size) {
            return new CircleAddressItem[size];
        }
    };
}
