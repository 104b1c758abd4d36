/*
 * Sits at the top of a three-level tree: a title, a content id, a rich-content string and a list
 * of TFOTimeContentObj sections, each holding ElementResourceObj elements. writeToParcel writes
 * the three strings and then the list, and the Parcel constructor reads them back in that order.
 */
package cn.ixbetec.open.api.bean.obj.edit.timebook;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 编辑时光书/轶事对象
 *
 */
public class TFOTimeModel implements Parcelable {
    private String title;
    private String content_id;
    private String richcontent;

    private List<TFOTimeContentObj> content_list;

    protected TFOTimeModel(Parcel in) {
        title = in.readString();
        content_id = in.readString();
        richcontent = in.readString();
        // The list comes last, so its element count and every nested section follow the three
        // strings in the Parcel; a null list returns as null.
        content_list = in.createTypedArrayList(TFOTimeContentObj.CREATOR);
    }

    public static final Creator<TFOTimeModel> CREATOR = new Creator<TFOTimeModel>() {
        @Override
        public TFOTimeModel createFromParcel(Parcel in) {
            return new TFOTimeModel(in);
        }

        @Override
        public TFOTimeModel[] newArray(int size) {
            return new TFOTimeModel[size];
        }
    };

    public String getContent_id() {
        return content_id;
    }

    /**
     * Returns the stored list, so edits to it change this model.
     */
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content_id);
        dest.writeString(richcontent);
        dest.writeTypedList(content_list);
    }
}
