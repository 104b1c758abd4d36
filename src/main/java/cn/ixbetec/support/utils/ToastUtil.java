package cn.ixbetec.support.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.ixbetec.IxbeTecApp;

/**
 * Short toast over the application context, posted to the main thread so callers on any thread
 * may use it.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(IxbeTecApp.getInstance(), msg, Toast.LENGTH_SHORT).show());
    }
}
