/*
 * Bundles six request values into a Parcelable so they can travel in an Intent or Bundle. The
 * constructor sets every field, there are no setters, and writeToParcel and CREATOR flatten and
 * rebuild the values in one fixed order.
 */
package cn.ixbetec.ui.pod;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a contact-book preview asks the server for: the POD id, the page and page size, the key,
 * the source and the page to start on.
 */
public class PodReqParam implements Parcelable {
    private String podId;
    private int page;
    private String key;
    private int size;
    private int source;
    private int startPage;

    /**
     * Arguments are stored as given; nothing is checked, so podId and key may be null.
     */
    public PodReqParam(String podId, int page, String key, int size, int source, int startPage) {
        this.podId = podId;
        this.page = page;
        this.key = key;
        this.size = size;
        this.source = source;
        this.startPage = startPage;
    }

    public String getPodId() {
        return podId;
    }

    public int getPage() {
        return page;
    }

    public String getKey() {
        return key;
    }

    public int getSize() {
        return size;
    }

    public int getSource() {
        return source;
    }

    public int getStartPage() {
        return startPage;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with createFromParcel: String, int, String, int, int,
        // int.
        dest.writeString(podId);
        dest.writeInt(page);
        dest.writeString(key);
        dest.writeInt(size);
        dest.writeInt(source);
        dest.writeInt(startPage);
    }

    public static final Creator<PodReqParam> CREATOR = new Creator<PodReqParam>() {
        @Override
        public PodReqParam createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each read takes the value written
            // in the same position. Reordering either side would swap podId with key or mix up the
            // four ints.
            return new PodReqParam(in.readString(), in.readInt(), in.readString(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public PodReqParam[] newArray(int size) {
            return new PodReqParam[size];
        }
    };
}
