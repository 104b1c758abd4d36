/*
 * Holds one time node: text content, a subtitle, two ids, a node time and a list of resource
 * elements. It is passed between Android components as a Parcelable and mapped to JSON through the
 * accessors. Both paths treat the nested list separately and leave per-element work to
 * ElementResourceObj.
 */
package cn.ixbetec.support.mvp.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * TF时光书时间节点实体类
 * <p>
 * "content": "",
 * "subtitle": "第一个苹果橘",
 * "sub_content_id": "1002391054",
 * "re_sub_content_id": "",
 * "node_time": 1472653589529,
 * "resource_list": []
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TFOTimeContentObj implements Parcelable {
    private String content; //内容
    private String subtitle; //副标题
    private String sub_content_id; //当前时间id
    private String re_sub_content_id; //上个时间id
    private long node_time; //时间节点
    /**
     * May be null, when the JSON had no array for it, or empty. The getter returns this same list,
     * so changes made through it affect this object.
     */
    private List<ElementResourceObj> resource_list; //元素列表

    /**
     * The JSON mapper creates this empty instance and fills it key by key.
     */
    public TFOTimeContentObj() {
    }

    public String getContent() {
        return content;
    }

    public long getNode_time() {
        return node_time;
    }

    public String getRe_sub_content_id() {
        return re_sub_content_id;
    }

    public List<ElementResourceObj> getResource_list() {
        return resource_list;
    }

    public String getSub_content_id() {
        return sub_content_id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNode_time(long node_time) {
        this.node_time = node_time;
    }

    public void setRe_sub_content_id(String re_sub_content_id) {
        this.re_sub_content_id = re_sub_content_id;
    }

    public void setResource_list(List<ElementResourceObj> resource_list) {
        this.resource_list = resource_list;
    }

    public void setSub_content_id(String sub_content_id) {
        this.sub_content_id = sub_content_id;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.subtitle);
        dest.writeString(this.sub_content_id);
        dest.writeString(this.re_sub_content_id);
        dest.writeLong(this.node_time);
        // writeTypedList records a null list as null. Otherwise it writes a count and then each
        // element through the element's own writeToParcel, so a null list comes back null and an
        // empty one comes back empty.
        dest.writeTypedList(resource_list);
    }

    protected TFOTimeContentObj(Parcel in) {
        this.content = in.readString();
        this.subtitle = in.readString();
        this.sub_content_id = in.readString();
        this.re_sub_content_id = in.readString();
        this.node_time = in.readLong();
        // Reads in exactly the writeToParcel order. ElementResourceObj.CREATOR rebuilds each list
        // element.
        this.resource_list = in.createTypedArrayList(ElementResourceObj.CREATOR);
    }

    public static final Parcelable.Creator<TFOTimeContentObj> CREATOR = new Parcelable.Creator<TFOTimeContentObj>() {
        @Override
        public TFOTimeContentObj createFromParcel(Parcel source) {
            return new TFOTimeContentObj(source);
        }

        @Override
        public TFOTimeContentObj[] newArray(int size) {
            return new TFOTimeContentObj[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
