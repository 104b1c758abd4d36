/*
 * Static holder for the application Context; the getter returns null until setAppContext is
 * called.
 */
package cn.ixbetec.util;

import android.content.Context;

/**
 *
 * 提供全局应用场景
 */

public class AppContextHolder {

    private static Context appContext;

    public static void setAppContext(Context context){
        appContext = context;
    }

    public static Context getAppContext(){
        return appContext;
    }


}
