/*
 * Carries one media entry between Android components by implementing Parcelable. The entry holds a
 * type, file and image paths, duration, time, author and info ids, and from and state codes.
 * writeToParcel and the Parcel constructor must use the same field order and types, because a
 * Parcel stores values by position and not by name. CREATOR is what the platform calls to rebuild
 * single instances and arrays.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfoObj implements Parcelable {
    private int mediaType;
    private String filePath;
    private String iamgePath;

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIamgePath(String iamgePath) {
        this.iamgePath = iamgePath;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIamgePath() {
        return iamgePath;
    }

    public int getDuration() {
        return duration;
    }

    public long getTime() {
        return time;
    }

    public String getAuthorId() {
        return authorId;
    }

    private int duration;
    private long time;
    private String authorId;
    private String info_id;
    private int podTYpe;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    private int from;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private int state;

    public String getInfo_id() {
        return info_id;
    }

    public void setInfo_id(String info_id) {
        this.info_id = info_id;
    }

    public int getPodTYpe() {
        return podTYpe;
    }

    public void setPodTYpe(int podTYpe) {
        this.podTYpe = podTYpe;
    }

    public MediaInfoObj() {
    }


    /**
     * Sets only the path, duration and time. mediaType, podTYpe, from and state stay 0, and the
     * other strings stay null.
     */
    public MediaInfoObj(String filePath, int duration, long time) {
        this.filePath = filePath;
        this.duration = duration;
        this.time = time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout. Any new field must be written and read at the same
        // position, or every later value would be read into the wrong field.
        dest.writeInt(this.mediaType);
        dest.writeString(this.filePath);
        dest.writeString(this.iamgePath);
        dest.writeInt(this.duration);
        dest.writeLong(this.time);
        dest.writeString(this.authorId);
        dest.writeString(this.info_id);
        dest.writeInt(this.podTYpe);
        dest.writeInt(this.from);
        dest.writeInt(this.state);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. For example, reading time with readInt
     * instead of readLong would misalign authorId and every field after it.
     */
    protected MediaInfoObj(Parcel in) {
        this.mediaType = in.readInt();
        this.filePath = in.readString();
        this.iamgePath = in.readString();
        this.duration = in.readInt();
        this.time = in.readLong();
        this.authorId = in.readString();
        this.info_id = in.readString();
        this.podTYpe = in.readInt();
        this.from = in.readInt();
        this.state = in.readInt();
    }

    /**
     * The platform finds this static field by name to create instances from a Parcel.
     */
    public static final Creator<MediaInfoObj> CREATOR = new Creator<MediaInfoObj>() {
        @Override
        public MediaInfoObj createFromParcel(Parcel source) {
            return new MediaInfoObj(source);
        }

        @Override
        public MediaInfoObj[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new MediaInfoObj[size];
        }
    };
}
