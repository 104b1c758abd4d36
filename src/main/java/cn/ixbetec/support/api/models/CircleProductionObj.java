/*
 * Carries one record of ten fields between Android components. writeToParcel puts the fields into
 * a Parcel in a fixed order, and the protected Parcel constructor reads them back in that same
 * order. The nested author travels as its own Parcelable UserObj, and the other values are ints,
 * longs and strings. The public constructor and the setters fill the same fields directly.
 */
package cn.ixbetec.support.api.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleProductionObj implements Parcelable {

    public static final Creator<CircleProductionObj> creator = new Creator<CircleProductionObj>() {
        @Override
        public CircleProductionObj createFromParcel(Parcel in) {
            return new CircleProductionObj(in);
        }

        @Override
        public CircleProductionObj[] newArray(int size) {
            return new CircleProductionObj[size];
        }
    };

    /**
     * Android looks up the static field named exactly CREATOR to rebuild instances from a Parcel.
     * Here it delegates to the protected Parcel constructor, and newArray only sizes an empty
     * array.
     */
    public static final Creator<CircleProductionObj> CREATOR = new Creator<CircleProductionObj>() {
        @Override
        public CircleProductionObj createFromParcel(Parcel in) {
            return new CircleProductionObj(in);
        }

        @Override
        public CircleProductionObj[] newArray(int size) {
            return new CircleProductionObj[size];
        }
    };

    private UserObj author;
    private int bookId;
    private String title;
    private String coverImage;
    private int bookType;
    private int openBookId;
    private int openBookType;
    private long createTime;
    private long updateTime;
    private String groupName;

    /**
     * Sets all ten fields at once. Reference arguments may be null, since writeString and
     * writeParcelable both accept null.
     */
    public CircleProductionObj(UserObj author, int bookId, String title, String coverImage,
                               int bookType, int openBookId, int openBookType, long createTime,
                               long updateTime, String groupName) {
        this.author = author;
        this.bookId = bookId;
        this.title = title;
        this.coverImage = coverImage;
        this.bookType = bookType;
        this.openBookId = openBookId;
        this.openBookType = openBookType;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.groupName = groupName;
    }

    public UserObj getAuthor() {
        return author;
    }

    public int getBookId() {
        return bookId;
    }

    public int getBookType() {
        return bookType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getOpenBookId() {
        return openBookId;
    }

    public int getOpenBookType() {
        return openBookType;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAuthor(UserObj author) {
        this.author = author;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOpenBookId(int openBookId) {
        this.openBookId = openBookId;
    }

    public void setOpenBookType(int openBookType) {
        this.openBookType = openBookType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is a contract: the Parcel constructor reads the same types in the same sequence.
     * Adding, removing or swapping a field here needs the matching change there, or later values
     * are read from the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the author's class name followed by its own parcel data, or a null marker when
        // author is null.
        dest.writeParcelable(this.author, flags);
        dest.writeInt(this.bookId);
        dest.writeString(this.title);
        dest.writeString(this.coverImage);
        dest.writeInt(this.bookType);
        dest.writeInt(this.openBookId);
        dest.writeInt(this.openBookType);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.groupName);
    }

    protected CircleProductionObj(Parcel in) {
        // Uses UserObj's class loader so the class name written by writeParcelable can be
        // resolved. A null written for author comes back as null.
        this.author = in.readParcelable(UserObj.class.getClassLoader());
        this.bookId = in.readInt();
        this.title = in.readString();
        this.coverImage = in.readString();
        this.bookType = in.readInt();
        this.openBookId = in.readInt();
        this.openBookType = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.groupName = in.readString();
    }

}
