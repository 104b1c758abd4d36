/*
 * Holds one image bucket's id, name, photo count and cover Uri, and implements Parcelable so it
 * can be written to and rebuilt from a Parcel. The cover Uri is also kept as a string, refreshed
 * whenever a non-null Uri is set, and both forms are written to the parcel.
 */
package cn.ixbetec.ui.albumbook.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片集封装类.
 */
public class MediaStoreBucket implements Parcelable {
    private final String bucketId;
    private final String bucketName;
    /**
     * Starts at zero for a new bucket; only setTotalCount or restoring from a parcel changes it.
     */
    private int count = 0;
    private Uri coverUri;

    private String coverUriString;

    /**
     * Parcelable requires this static CREATOR; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MediaStoreBucket> CREATOR = new Parcelable.Creator<MediaStoreBucket>() {
        @Override
        public MediaStoreBucket createFromParcel(Parcel in) {
            return new MediaStoreBucket(in);
        }

        @Override
        public MediaStoreBucket[] newArray(int size) {
            return new MediaStoreBucket[size];
        }
    };

    public MediaStoreBucket(String bucketId, String bucketName, Uri coverUri) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.coverUri = coverUri;
        if (coverUri != null) this.coverUriString = coverUri.toString();
        this.count = 0;
    }

    public String getId() {
        return bucketId;
    }

    public String getName() {
        return bucketName;
    }

    @Override
    public String toString() {
        // Returns the name, so converting a bucket to a string shows its name.
        return bucketName;
    }

    public int getTotalCount() {
        return count;
    }

    public void setTotalCount(int count) {
        this.count = count;
    }

    public Uri getPhotoUri() {
        return coverUri;
    }

    /**
     * The string form is refreshed only for a non-null Uri.
     */
    public void setPhotoUri(Uri coverUri) {
        this.coverUri = coverUri;
        if (coverUri != null) coverUriString = coverUri.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor: two strings, an int, the
        // Uri, then its string form. Changing one side alone corrupts restored buckets.
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeInt(count);
        dest.writeParcelable(coverUri, flags);
        dest.writeString(coverUriString);
    }

    protected MediaStoreBucket(Parcel in) {
        this.bucketId = in.readString();
        this.bucketName = in.readString();
        this.count = in.readInt();
        // Uri's class loader is passed so the nested Parcelable can be recreated.
        this.coverUri = in.readParcelable(Uri.class.getClassLoader());
        this.coverUriString = in.readString();
    }
}
