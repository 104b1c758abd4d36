/*
 * Wraps a single list of TFOBookContentModel entries so it can travel in an Android Parcel,
 * leaving the layout of each element to that class's CREATOR and writeToParcel.
 */
package cn.ixbetec.open.api.bean.obj.edit.timebook;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.api.bean.obj.TFOBookContentModel;

import java.util.List;

/**
 * 时光书页面对象
 *
 */
public class TFOEditTimeBookElementObj implements Parcelable {


    /**
     * Null until setContent_list is called on an object made with the public constructor; a null
     * list is parceled and restored as null.
     */
    private List<TFOBookContentModel> content_list;

    public List<TFOBookContentModel> getContent_list() {
        return content_list;
    }

    public void setContent_list(List<TFOBookContentModel> content_list) {
        this.content_list = content_list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value written, so it is the only value the Parcel constructor reads.
        dest.writeTypedList(content_list);
    }

    public TFOEditTimeBookElementObj() {
    }

    protected TFOEditTimeBookElementObj(Parcel in) {
        content_list = in.createTypedArrayList(TFOBookContentModel.CREATOR);
    }

    public static final Creator<TFOEditTimeBookElementObj> CREATOR = new Creator<TFOEditTimeBookElementObj>() {
        @Override
        public TFOEditTimeBookElementObj createFromParcel(Parcel source) {
            return new TFOEditTimeBookElementObj(source);
        }

        @Override
        public TFOEditTimeBookElementObj[] newArray(int size) {
            return new TFOEditTimeBookElementObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
