/*
 * Holds a list of timestamps in seconds and lazily groups them by month and by day for calendar
 * lookups. The outer keys of format are year*100+month with a 1-based month, and each inner map is
 * keyed by day of the month. The first lookup through getFormatDate, getPreKeyDateList or
 * getDateList fills format from dataList when format is empty, and later lookups reuse it. Because
 * of this, a dataList set after that first lookup is not regrouped.
 */
package cn.ixbetec.api.models;

import android.util.SparseArray;

import cn.ixbetec.api.models.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述：事件列表数据<br/>
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookLineResponse extends BaseResponse {

    private List<Long> dataList;

    @JsonIgnore
    private SparseArray<SparseArray<List<Long>>> format=new SparseArray<SparseArray<List<Long>>>(10);


    public SparseArray<SparseArray<List<Long>>> getFormat() {
        return format;
    }

    public void setFormat(SparseArray<SparseArray<List<Long>>> format) {
        this.format = format;
    }

    public List<Long> getDataList() {
        return dataList;
    }

    public void setDataList(List<Long> dataList) {
        this.dataList = dataList;
    }

    public SparseArray<SparseArray<List<Long>>> getFormatDate(){
        // An empty map triggers grouping. With a null or empty dataList the map stays empty, so
        // each later call tries again.
        if(format.size()==0){
            formatDateData();
        }
        return format;
    }

    public int getPreKeyDateList(int year,int month){
        if(format.size()==0){
            formatDateData();
        }
        // Uses the same key layout as formatDateData, so year 12 and month 6 give key 1206.
        int key=year*100+month;
        // SparseArray keeps its keys in ascending order, so walking down from the end finds the
        // largest month key below the target. With keys 1201, 1203 and 1206, asking for year 12
        // and month 6 returns 1203.
        for(int i=format.size()-1;i>=0;i--){
            if(format.keyAt(i)<key){
                return format.keyAt(i);
            }
        }
        // 0 means no stored month comes before the requested one.
        return 0;
    }


    public SparseArray<List<Long>> getDateList(int year, int month){
        if(format.size()==0){
            formatDateData();
        }
        // Returns null when no timestamp falls in the requested month.
        return format.get(year*100+month);
    }

    /**
     * 时间格式化
     */
    public void formatDateData() {
        Calendar calendar=Calendar.getInstance();
        // A null dataList yields no dates. Each call appends to the existing lists, so running it
        // on an already filled format adds every timestamp again.
        if(dataList==null){
            return;
        }
        for(Long timeStamp:dataList){
            // Timestamps are in seconds, so they are scaled to milliseconds. Year, month and day
            // then come from the default time zone of Calendar.getInstance.
            calendar.setTimeInMillis(timeStamp*1000L);
            // Calendar.MONTH counts from 0, hence the +1, so a timestamp in the third month of
            // year y gets key y*100+3.
            int key=calendar.get(Calendar.YEAR)*100+calendar.get(Calendar.MONTH)+1;
            SparseArray<List<Long>> dateMap=format.get(key);
            if(dateMap==null){
                dateMap=new SparseArray<List<Long>>(31);
            }

            List<Long> dateList=dateMap.get(calendar.get(Calendar.DAY_OF_MONTH));
            if (dateList==null){
                dateList=new ArrayList<Long>(10);
            }
            dateList.add(timeStamp);
            // The day list and the day map are put back each time, so a list or map created just
            // above gets stored.
            dateMap.put(calendar.get(Calendar.DAY_OF_MONTH), dateList);
            format.put(key,dateMap);
        }
    }
}
