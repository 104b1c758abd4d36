package cn.ixbetec.ui.calendar.bean;

import android.text.TextUtils;

import cn.ixbetec.ui.calendar.response.DateResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The commemoration days of the calendar being edited, kept in memory by month ("1" to "12")
 * while the editor is open; {@link #destroy()} forgets them.
 */
public class CommemorationDataManger {

    private static CommemorationDataManger instance;

    private final Map<String, List<DateObj>> source = new TreeMap<>();

    private CommemorationDataManger() {
        for (int month = 1; month <= 12; month++) {
            source.put(String.valueOf(month), new ArrayList<>());
        }
    }

    public static synchronized CommemorationDataManger getInstance() {
        if (instance == null) {
            instance = new CommemorationDataManger();
        }
        return instance;
    }

    public Map<String, List<DateObj>> getSource() {
        return source;
    }

    /** Files the days that came with the book under their months. */
    public void loadData(List<DateObj> days) {
        if (days == null) return;
        for (DateObj day : days) {
            add(day.getMonth(), day);
        }
    }

    public void add(String month, DateObj dateObj) {
        List<DateObj> list = source.get(month);
        if (list == null) {
            list = new ArrayList<>();
            source.put(month, list);
        }
        list.add(dateObj);
    }

    public void delete(DateObj dateObj) {
        List<DateObj> list = source.get(dateObj.getMonth());
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (sameDay(list.get(i), dateObj)) {
                list.remove(i);
                return;
            }
        }
    }

    /**
     * Replaces the day filed under month/day keyId ("month-day"), or under the new day's own month
     * and day when keyId is empty.
     */
    public void update(DateObj dateObj, String keyId) {
        DateObj old = new DateObj();
        if (!TextUtils.isEmpty(keyId) && keyId.contains("-")) {
            old.setMonth(keyId.substring(0, keyId.indexOf('-')));
            old.setDay(keyId.substring(keyId.indexOf('-') + 1));
        } else {
            old.setMonth(dateObj.getMonth());
            old.setDay(dateObj.getDay());
        }
        delete(old);
        add(dateObj.getMonth(), dateObj);
    }

    public DateResponse list(String month) {
        DateResponse response = new DateResponse();
        response.status = 1;
        List<DateObj> list = source.get(month);
        response.setData(list == null ? new ArrayList<>() : new ArrayList<>(list));
        return response;
    }

    public void destroy() {
        synchronized (CommemorationDataManger.class) {
            instance = null;
        }
    }

    private static boolean sameDay(DateObj a, DateObj b) {
        return TextUtils.equals(a.getMonth(), b.getMonth()) && TextUtils.equals(a.getDay(), b.getDay());
    }
}
