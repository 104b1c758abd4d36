/*
 * Holds a title, a content id, rich text and a list of TFOTimeContentObj entries, filled either
 * through the setters by the JSON mapper or from a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: title, content_id, richcontent, then the
 * list.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/*
时空类
 */

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TFOTimeObj implements Parcelable {
    private String title;
    private String content_id;
    private String richcontent;
    private List<TFOTimeContentObj> content_list;

    public String getContent_id() {
        return content_id;
    }

    public List<TFOTimeContentObj> getContent_list() {
        return content_list;
    }

    public String getRichcontent() {
        return richcontent;
    }

    public String getTitle() {
        return title;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_list(List<TFOTimeContentObj> content_list) {
        this.content_list = content_list;
    }

    public void setRichcontent(String richcontent) {
        this.richcontent = richcontent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content_id);
        dest.writeString(this.richcontent);
        // A null list is written as a length of -1, and createTypedArrayList reads that back as
        // null, so null is kept across the Parcel.
        dest.writeTypedList(this.content_list);
    }

    /**
     * The JSON mapper creates an empty instance with this constructor before filling it.
     */
    public TFOTimeObj() {
    }

    /**
     * Parcel values are read by position, so reordering these reads relative to writeToParcel
     * would put values into the wrong fields.
     */
    protected TFOTimeObj(Parcel in) {
        this.title = in.readString();
        this.content_id = in.readString();
        this.richcontent = in.readString();
        // Each element is rebuilt through TFOTimeContentObj's own CREATOR.
        this.content_list = in.createTypedArrayList(TFOTimeContentObj.CREATOR);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<TFOTimeObj> CREATOR = new Parcelable.Creator<TFOTimeObj>() {
        @Override
        public TFOTimeObj createFromParcel(Parcel source) {
            return new TFOTimeObj(source);
        }

        @Override
        public TFOTimeObj[] newArray(int size) {
            return new TFOTimeObj[size];
        }
    };
}
