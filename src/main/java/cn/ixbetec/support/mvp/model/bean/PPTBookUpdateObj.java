/*
 * Holds four string properties: a book's cover path, a type, a pod id and a book id. They are
 * parceled between Android components and converted to JSON by the mapper through the getters and
 * setters.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PPTBookUpdateObj implements Parcelable {

    /**
     * bookCover : /fingertip/img/qmt_cover.jpg
     * podType : 3
     * podId : 110256
     * bookId : 1003288666
     */
    private String bookCover;
    /**
     * podType and podId are strings even though the samples are numbers. Callers must parse them
     * before doing arithmetic or comparing them with the long podId in PPTBookObj.
     */
    private String podType;
    private String podId;
    private String bookId;

    public PPTBookUpdateObj() {
    }

    public String getBookCover() {
        return bookCover;
    }

    public String getBookId() {
        return bookId;
    }

    public String getPodId() {
        return podId;
    }

    public String getPodType() {
        return podType;
    }

    public void setBookCover(String bookCover) {
        this.bookCover = bookCover;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setPodId(String podId) {
        this.podId = podId;
    }

    public void setPodType(String podType) {
        this.podType = podType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order bookCover, podType, podId, bookId follows the field declarations and is
        // exactly what the Parcel constructor reads back. The two must change together, because
        // strings carry no names and a swap exchanges values without any error.
        dest.writeString(this.bookCover);
        dest.writeString(this.podType);
        dest.writeString(this.podId);
        dest.writeString(this.bookId);
    }

    protected PPTBookUpdateObj(Parcel in) {
        this.bookCover = in.readString();
        this.podType = in.readString();
        this.podId = in.readString();
        this.bookId = in.readString();
    }

    public static final Creator<PPTBookUpdateObj> CREATOR = new Creator<PPTBookUpdateObj>() {
        @Override
        public PPTBookUpdateObj createFromParcel(Parcel source) {
            return new PPTBookUpdateObj(source);
        }

        @Override
        public PPTBookUpdateObj[] newArray(int size) {
            return new PPTBookUpdateObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
