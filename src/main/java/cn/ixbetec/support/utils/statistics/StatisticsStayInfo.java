/*
 * A DBFlow BaseModel holding one stay record, with a getter and setter for each field; Gson writes
 * eventId as event_id and keeps the other field names, time included.
 */
package cn.ixbetec.support.utils.statistics;

import cn.ixbetec.support.utils.UserPrefs;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A page stay statistics event (table StatisticsStayInfo): which event, whose, from where and how many seconds; uploaded in a batch and then deleted.
 */
public class StatisticsStayInfo extends BaseModel {

    private int id;
    @SerializedName(value = "event_id")
    private String eventId;
    /**
     * Taken from UserPrefs at construction, so each record keeps the uid current when it was
     * created unless setMid replaces it.
     */
    private String mid = UserPrefs.getUserUid();

    /**
     * Stays 1 unless setFrom changes it; neither constructor sets it.
     */
    private int from = 1;

    private int module;
    private int time;

    public StatisticsStayInfo() {
    }

    /**
     * Leaves id at 0, and mid and from at their defaults; time is stored as given, without checks.
     */
    public StatisticsStayInfo(String eventId, int module, int time) {
        this.eventId = eventId;
        this.module = module;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
