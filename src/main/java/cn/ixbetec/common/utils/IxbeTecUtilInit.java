/*
 * Keeps the application context and a channel string from the app's manifest meta-data in static
 * fields, so other utilities can reach them without a context argument. init must run first,
 * because getContext and getChannel return whatever was last stored, which is null before that.
 */
package cn.ixbetec.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 初始化工具类
 */
public class IxbeTecUtilInit {
    private static Context context;
    private static String channel;
    public static boolean enabled = true;

    public static void init(Context context) {
        // Stays empty if the package lookup fails or the app has no meta-data; if the key itself
        // is absent, getString gives null instead.
        String channel = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        IxbeTecUtilInit.context = context;
        IxbeTecUtilInit.channel = channel;
    }

    public static Context getContext() {
        return context;
    }
    public static String getChannel() {
        return channel;
    }
}
