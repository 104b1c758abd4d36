package cn.ixbetec.open.model;

import android.text.TextUtils;

import cn.ixbetec.open.util.LogUtils;

import rx.Observable;

public class TimeContentCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile TimeContentCache sInst;

    private String timeContentInfo;

    private String timeId;

    public static TimeContentCache getInstance() {

        if (sInst == null) {
            synchronized (TimeContentCache.class) {
                if (sInst == null) {
                    sInst = new TimeContentCache();
                }
            }
        }

        return sInst;
    }

    public TimeContentCache() {
    }

    public void clearTimeContentInfo(){
        TimeFastData.clear();
        timeContentInfo = null;
    }

    public String getTimeContentInfo(String timeId) {
        // Loaded from storage once per id; later calls with the same id return the in-memory value
        if (TextUtils.isEmpty(timeContentInfo) || !TextUtils.equals(this.timeId, timeId)) {
            timeContentInfo = TimeFastData.getTimeContentInfo(timeId);
            this.timeId = timeId;
        }
        return timeContentInfo;
    }

    public void saveTimeContentInfo(String timeId, String timeContentInfo) {
        // Runs on the calling thread, since no scheduler is set; a null info is dropped, and any
        // error from the save is logged instead of thrown. The next get reads the saved value.
        this.timeContentInfo = null;
        Observable.defer(()-> Observable.just(timeContentInfo))
                  .filter(info -> info != null)
                  .subscribe(result -> TimeFastData.saveTimeContentInfo(timeId, result), LogUtils::e);
    }
}
