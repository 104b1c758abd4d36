/*
 * Describes an insertion of content: the id of the content that the new items follow, and the list
 * of TFOBookContentModel items to add. Both fields pass straight through the constructor and
 * accessors. The whole object can be written to and rebuilt from an Android Parcel.
 */
package cn.ixbetec.open.api.bean.obj;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 新增内容模块类
 * <p>
 * front_content_id:上一个内容的id
 * content_list:新增的content List
 */
public class TFOAddContentModel implements Parcelable {

    /**
     * 上一个内容的id
     */
    String front_content_id;
    /**
     * 新增的content List
     */
    List<TFOBookContentModel> content_list;

    /**
     * Keeps the given list reference rather than a copy, so any later change the caller makes to
     * that list shows up here.
     */
    public TFOAddContentModel(String front, List<TFOBookContentModel> contents) {
        this.front_content_id = front;
        this.content_list = contents;
    }

    public List<TFOBookContentModel> getContentList() {
        return content_list;
    }

    public String getFrontContentId() {
        return front_content_id;
    }

    public void setContentList(List<TFOBookContentModel> content_list) {
        this.content_list = content_list;
    }

    public void setFrontContentId(String front_content_id) {
        this.front_content_id = front_content_id;
    }

    public TFOAddContentModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.front_content_id);
        // A null list is written as a count of -1, so createTypedArrayList below gives back null
        // rather than an empty list.
        dest.writeTypedList(this.content_list);
    }

    protected TFOAddContentModel(Parcel in) {
        this.front_content_id = in.readString();
        this.content_list = in.createTypedArrayList(TFOBookContentModel.CREATOR);
    }

    public static final Parcelable.Creator<TFOAddContentModel> CREATOR = new Parcelable.Creator<TFOAddContentModel>() {
        @Override
        public TFOAddContentModel createFromParcel(Parcel source) {
            return new TFOAddContentModel(source);
        }

        @Override
        public TFOAddContentModel[] newArray(int size) {
            return new TFOAddContentModel[size];
        }
    };
}
