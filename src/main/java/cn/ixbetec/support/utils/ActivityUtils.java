package cn.ixbetec.support.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Common set-up of a plain white screen: its status bar is white with dark icons and the content
 * starts below it.
 */
public class ActivityUtils {

    public static void initActivity(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(android.R.color.white)
                .init();
    }

    public static void init(Activity activity) {
        initActivity(activity);
    }
}
