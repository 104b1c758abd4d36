/*
 * Shows toasts through RxJava chains that drop empty messages, null contexts and any message
 * arriving within one second of the last toast shown. The static lastTime is shared by every
 * caller and is set only after a toast is actually shown. The resource-id overloads resolve the
 * string first and then re-enter the CharSequence path, so they are throttled the same way.
 */
package cn.ixbetec.open.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.ixbetec.open.util.rxutils.SchedulersCompat;

import rx.Observable;

public class ToastUtls {

    /**
     * Millis of the last toast shown; it starts at 0, which lets the first toast through the time
     * filter.
     */
    private static long lastTime; // 上次开始时间

    public static void showToast(Context context, CharSequence msg, int duration) {
        toast(context, msg, duration)
                .subscribe(s -> toastShow(context, s, duration),
                        throwable -> LogUtils.e(throwable));
    }

    private static Observable<CharSequence> toast(Context context, CharSequence msg, int duration) {
        return Observable.defer(() -> Observable.just(msg))
                .filter(s -> !TextUtils.isEmpty(s))
                .filter(s -> System.currentTimeMillis() - lastTime > 1000)
                .filter(s -> context != null)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    private static void toastShow(Context context, CharSequence msg, int duration) {
        Toast.makeText(context, msg, duration).show();
        lastTime = System.currentTimeMillis();
    }

    public static void showToast(Context context, final int msgResId, int duration) {
        Observable
                .defer(() -> Observable.just(msgResId))
                .filter(integer -> context != null)
                .map(integer -> context.getString(integer))
                .filter(s -> !TextUtils.isEmpty(s))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(s -> showToast(context, (CharSequence) s, duration),
                        throwable -> LogUtils.e(throwable));
    }


    /**
     * 显示Toast提示
     */
    public static void showToast(Context context, CharSequence msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int msgResId) {
        showToast(context, msgResId, Toast.LENGTH_SHORT);
    }

}
