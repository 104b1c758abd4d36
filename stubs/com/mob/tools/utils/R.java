// Stand-in for MobTools (not served): the cache folder of the app, with a trailing slash.
package com.mob.tools.utils;

import android.content.Context;

import java.io.File;

public class R {

    public static String getCachePath(Context context, String category) {
        File dir = category == null ? context.getCacheDir() : new File(context.getCacheDir(), category);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
