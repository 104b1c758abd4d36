package cn.ixbetec.open.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Cache of the time-book content info, one entry per time id, in its own SharedPreferences file.
 */
public class TimeFastData {

    private static SharedPreferences preferences;

    public static void init(Context context, String sharedPrefsName) {
        preferences = context.getApplicationContext().getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }

    public static String getTimeContentInfo(String timeId) {
        return preferences.getString(timeId, null);
    }

    public static void saveTimeContentInfo(String timeId, String timeContentInfo) {
        preferences.edit().putString(timeId, timeContentInfo).apply();
    }

    public static void clear() {
        preferences.edit().clear().apply();
    }
}
