/*
 * Reads device facts from Android system services and build constants: the current process name,
 * found by matching this process's pid, the screen's pixel size through the application context
 * from AppContextHolder, and a display name built from manufacturer and model strings.
 */
package cn.ixbetec.support.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import cn.ixbetec.util.AppContextHolder;

/**
 * 设备信息工具类
 */
public class DeviceUtils {
    /**
     * Blocks the calling thread until the running-process list contains this process's pid, so it
     * never returns null or empty and leaves only through the return inside the loop.
     */
    public static final String getCurrentProcessName(Context context) {
        String processName = null;

        // ActivityManager
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

        while (true) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }

            // go home
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            // take a rest and again
            try {
                // Polls again every 100 ms; an interrupt is only printed and does not end the
                // loop.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取屏幕高度, in pixels
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        // Returns -1 when the window service is unavailable; getScreenWidth keeps the same rule.
        if (wm == null) return -1;
        Point point = new Point();
        // From API 17 the real size, including system bars, is read; older versions fall back to
        // the size without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            wm.getDefaultDisplay().getRealSize(point);
        else
            wm.getDefaultDisplay().getSize(point);

        return point.y;

    }

    /**
     * 获取屏幕宽度, in pixels
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContextHolder.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return -1;
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            wm.getDefaultDisplay().getRealSize(point);
        else
            wm.getDefaultDisplay().getSize(point);
        return point.x;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-sensitive prefix test: manufacturer "abc" with model "abc X1" yields "Abc X1" from
        // the model alone, while model "X1" yields "Abc X1" built from both parts.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
