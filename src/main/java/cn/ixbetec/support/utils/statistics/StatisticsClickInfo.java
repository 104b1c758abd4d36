/*
 * Holds one click event for statistics: event id, user id, source, module, and the target resource
 * and URL. It is a DBFlow model persisted by StatisticsClickInfo_Table, where id is the
 * auto-increment primary key. It is also Parcelable, written and read in a fixed field order. Gson
 * serializes the event id under the name event_id. The user id is read from UserPrefs whenever an
 * instance is created, including the empty one the table adapter builds. It is then overwritten
 * when a cursor or parcel supplies a value.
 */
package cn.ixbetec.support.utils.statistics;

import android.os.Parcel;
import android.os.Parcelable;

import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.support.utils.UserPrefs;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 功能描述：统计点击对象
 */
public class StatisticsClickInfo extends BaseModel implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an empty array of
     * the requested size.
     */
    public static final Creator<StatisticsClickInfo> CREATOR = new Creator<StatisticsClickInfo>() {
        @Override
        public StatisticsClickInfo createFromParcel(Parcel in) {
            return new StatisticsClickInfo(in);
        }

        @Override
        public StatisticsClickInfo[] newArray(int size) {
            return new StatisticsClickInfo[size];
        }
    };
    /**
     * Primary key, 0 until a save stores the generated value; the table adapter treats 0 or less
     * as not yet stored.
     */
    private int id;
    /**
     * 事件编号
     */
    @SerializedName(value = "event_id")
    private String eventId;
    /**
     * 用户编号
     */
    private String mid =  UserPrefs.getUserUid();

    /**
     * Source code of the event, 1 unless set later; no constructor takes it.
     */
    private int from = 1;

    /**
     * 功能模块编号
     */
    private int module;

    /**
     * 操作对象的类型
     */
    private String resource_type;
    /**
     * 操作对象的编号
     */
    private String resource_id;
    /**
     * URL地址
     */
    private String url;

    /**
     * Logs the event id and module at debug level; mid and from keep their initializer values and
     * the resource fields and url stay null.
     */
    public StatisticsClickInfo(String eventId, int module) {
        this.eventId = eventId;
        this.module = module;
        LogUtils.d("StatisticsClickInfo", "StatisticsClickInfo{" +
                ", eventId='" + eventId + '\'' +
                ", module=" + module +
                '}');
    }

    /**
     * Same as the two-argument form plus the target resource id; resource_type and url stay null.
     */
    public StatisticsClickInfo(String eventId, int module, String resource_id) {
        this.eventId = eventId;
        this.module = module;
        this.resource_id = resource_id;
        LogUtils.d("StatisticsClickInfo", "StatisticsClickInfo{" +
                ", eventId='" + eventId + '\'' +
                ", module=" + module +
                ", resource_id='" + resource_id + '\'' +
                '}');
    }

    /**
     * Sets both resource fields; only url is left null.
     */
    public StatisticsClickInfo(String eventId, int module, String resource_type, String resource_id) {
        this.eventId = eventId;
        this.module = module;
        this.resource_type = resource_type;
        this.resource_id = resource_id;
        LogUtils.d("StatisticsClickInfo", "StatisticsClickInfo{" +
                ", eventId='" + eventId + '\'' +
                ", module=" + module +
                ", resource_type='" + resource_type + '\'' +
                ", resource_id='" + resource_id + '\'' +
                '}');
    }

    /**
     * Used by the table adapter's newInstance before the fields are filled from a cursor.
     */
    public StatisticsClickInfo() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; a mismatch shifts every
     * later field, since a Parcel carries no field names.
     */
    protected StatisticsClickInfo(Parcel in) {
        id = in.readInt();
        eventId = in.readString();
        mid = in.readString();
        from = in.readInt();
        module = in.readInt();
        resource_type = in.readString();
        resource_id = in.readString();
        url = in.readString();
    }

    public String getEventId() {
        return eventId;
    }

    public int getFrom() {
        return from;
    }

    public int getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public int getModule() {
        return module;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getResource_type() {
        return resource_type;
    }

    public String getUrl() {
        return url;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "StatisticsClickInfo{" +
                "id=" + id +
                ", eventId='" + eventId + '\'' +
                ", mid='" + mid + '\'' +
                ", from=" + from +
                ", module=" + module +
                ", resource_type='" + resource_type + '\'' +
                ", resource_id='" + resource_id + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here is the contract the Parcel constructor reads back.
        dest.writeInt(id);
        dest.writeString(eventId);
        dest.writeString(mid);
        dest.writeInt(from);
        dest.writeInt(module);
        dest.writeString(resource_type);
        dest.writeString(resource_id);
        dest.writeString(url);
    }
}
