/*
 * Debug logging helpers that pass messages to Timber only when the TFOpen config reports debug
 * mode; otherwise every method does nothing. Calls without a tag use a shared default tag.
 */
package cn.ixbetec.open.util;

import android.text.TextUtils;

import cn.ixbetec.open.TFOpen;

import timber.log.Timber;

public final class LogUtils {
    private static final String TAG = "ftopen_tag";

    public static void d(String tag, String message) {
        if (TFOpen.getInstance().getConfig().isDebug()) {
            Timber.tag(tag).d(message);
        }
    }

    public static void d(String tag, Object message) {
        if (TFOpen.getInstance().getConfig().isDebug()) {
            // Objects are serialized to JSON with GsonUtils before logging; the String overload
            // then repeats the debug check.
            d(tag, GsonUtils.beanToJson(message));
        }
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void dLog(String... message) {
        // The String[] varargs cannot bind to the String overload, so it goes to the Object one
        // and is logged as a JSON array, for example ["isSdCard","true"].
        d(TAG, message);
    }

    public static void dTag(String tag, String... message) {
        if (TFOpen.getInstance().getConfig().isDebug()) {
            // TextUtils.concat returns a CharSequence, which also selects the Object overload, so
            // the joined text passes through Gson before it is logged.
            d(tag, TextUtils.concat(message));
        }
    }

    public static void e(String tag, Throwable throwable) {
        if (TFOpen.getInstance().getConfig().isDebug()) {
            Timber.tag(tag).e(throwable);
        }
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (TFOpen.getInstance().getConfig().isDebug()) {
            // Timber takes the throwable first and the message second, the reverse of this
            // method's parameter order.
            Timber.tag(tag).e(throwable, message);
        }
    }

    public static void e(Throwable throwable) {
        e(TAG, throwable);
    }
}
