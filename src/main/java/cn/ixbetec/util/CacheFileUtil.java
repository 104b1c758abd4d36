package cn.ixbetec.util;

import java.io.File;

/**
 * Files kept in the app's cache folder.
 */
public class CacheFileUtil {

    public static File getCacheFile(String name) {
        return new File(AppContextHolder.getAppContext().getCacheDir(), name);
    }
}
