/*
 * Holds a list of timestamps in seconds plus an index of them, ignored by JSON, grouped by month
 * key and then by day of month. getFormatDate, getDateList and getPreKeyDateList build the index
 * from dataList while it is empty and then read from it. A later setDataList does not change an
 * already filled index.
 */
package cn.ixbetec.support.api.models;

import android.util.SparseArray;

import cn.ixbetec.support.mvp.model.response.bases.BaseResponse;

import com.bluelinelabs.logansquare.annotation.JsonIgnore;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class BookLineResponse extends BaseResponse {

    private List<Long> dataList;
    /**
     * Outer keys are year * 100 + month (1 to 12), inner keys are days of month, and each inner
     * list keeps the timestamps in dataList order.
     */
    @JsonIgnore
    private SparseArray<SparseArray<List<Long>>> format;

    public List<Long> getDataList() {
        return dataList;
    }

    public void setDataList(List<Long> dataList) {
        this.dataList = dataList;
    }

    // Groups the timestamps (in seconds) by a year * 100 + month key, then by day of month.
    public void formatDateData() {
        // Uses the default time zone, so a timestamp near midnight can fall on a different day or
        // month under another zone setting.
        Calendar calendar = Calendar.getInstance();
        if (null == dataList) {
            return;
        }
        for (Long time : dataList) {
            // Seconds become milliseconds. Calendar.MONTH counts from 0, hence the added 1, so
            // month index 11 in year Y gives key Y * 100 + 12.
            calendar.setTimeInMillis(time * 1000);
            SparseArray<List<Long>> sDaysWithId = format
                    .get(calendar.get(Calendar.YEAR) * 100 + 1 + calendar.get(Calendar.MONTH));
            if (null == sDaysWithId) {
                sDaysWithId = new SparseArray<>(31);
            }
            List<Long> listPhotoId = sDaysWithId.get(calendar.get(Calendar.DAY_OF_MONTH));
            if (null == listPhotoId) {
                listPhotoId = new ArrayList<>(10);
            }
            listPhotoId.add(time);
            sDaysWithId.put(calendar.get(Calendar.DAY_OF_MONTH), listPhotoId);
            format.put(calendar.get(Calendar.YEAR) * 100 + 1 + calendar.get(Calendar.MONTH), sDaysWithId);
        }
    }

    public BookLineResponse() {
        format = new SparseArray<>(10);
    }

    public SparseArray<SparseArray<List<Long>>> getFormat() {
        return format;
    }

    public void setFormat(SparseArray<SparseArray<List<Long>>> format) {
        this.format = format;
    }

    public SparseArray<SparseArray<List<Long>>> getFormatDate() {
        if (format.size() == 0) {
            formatDateData();
        }
        return format;
    }

    public SparseArray<List<Long>> getDateList(int year, int month) {
        if (format.size() == 0) {
            formatDateData();
        }
        // month is 1-based to match the keys; the result is null when no timestamp falls in that
        // month.
        return format.get(year * 100 + month);
    }

    public int getPreKeyDateList(int year, int month) {
        int preKey = 0;
        if (format.size() == 0) {
            formatDateData();
        }
        // SparseArray keeps its keys ascending, so scanning from the end finds the largest key
        // below the request. With keys 501, 505 and 509, a call with (5, 7) returns 505, and the
        // result is 0 when no key is smaller.
        for (int i = format.size() - 1; i >= 0; i--) {
            if (format.keyAt(i) < year * 100 + month) {
                preKey = format.keyAt(i);
                break;
            }
        }
        return preKey;
    }
}
