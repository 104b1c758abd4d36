/*
 * Describes one section of a book entry (a subtitle, two content ids, a node time and a list of
 * ElementResourceObj elements) and parcels it for transfer between Android components. Each
 * TFOTimeModel holds a list of these and each of these holds its elements, so writing a
 * TFOTimeModel writes all three levels in turn. The Parcel constructor reads the fields in the
 * order writeToParcel writes them, with the element list last.
 */
package cn.ixbetec.open.api.bean.obj.edit.timebook;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 编辑时光书/轶事页面对象
 *
 */
public class TFOTimeContentObj implements Parcelable {

    private String subtitle;//标题
    private String sub_content_id;
    private String re_sub_content_id;

    /**
     * A long, written with writeLong and stored without conversion.
     */
    private long node_time;

    private List<ElementResourceObj> resource_list;

    protected TFOTimeContentObj(Parcel in) {
        subtitle = in.readString();
        sub_content_id = in.readString();
        re_sub_content_id = in.readString();
        node_time = in.readLong();
        // Each element is rebuilt by ElementResourceObj's Parcel constructor, so any change to
        // that class's field order changes what is read here.
        resource_list = in.createTypedArrayList(ElementResourceObj.CREATOR);
    }

    public static final Creator<TFOTimeContentObj> CREATOR = new Creator<TFOTimeContentObj>() {
        @Override
        public TFOTimeContentObj createFromParcel(Parcel in) {
            return new TFOTimeContentObj(in);
        }

        @Override
        public TFOTimeContentObj[] newArray(int size) {
            return new TFOTimeContentObj[size];
        }
    };

    public long getNode_time() {
        return node_time;
    }

    public String getRe_sub_content_id() {
        return re_sub_content_id;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<ElementResourceObj> getResource_list() {
        return resource_list;
    }

    public String getSub_content_id() {
        return sub_content_id;
    }

    public String getSubtitle() {
        return subtitle;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subtitle);
        dest.writeString(sub_content_id);
        dest.writeString(re_sub_content_id);
        dest.writeLong(node_time);
        dest.writeTypedList(resource_list);
    }
}
