/*
 * Thin wrappers over android.util.Log.d; logHepDebug always uses the tag "hep".
 */
package cn.ixbetec.support.utils;

import android.util.Log;

public final class AppLog {
    public static void logHepDebug(String msg) {
        Log.d("hep", msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
