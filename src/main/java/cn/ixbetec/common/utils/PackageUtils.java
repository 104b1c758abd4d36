package cn.ixbetec.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.ixbetec.util.ApkInstaller;

public class PackageUtils {

    /**
     *  启动安装
     * @param  path        安装包路径
     * @return 1: 已启动安装，-3: 安装包无效
     */
    public static final int installApk(Context context,  String path) {
        // Maps the boolean onto the documented codes; no other value is returned.
        return startInstallIntent(context,  path) ? 1 : -3;
    }



    /**
     * 启动安装
     * @param path 安装包路径
     * @return 是否已启动安装
     */
    public static boolean startInstallIntent(Context context, String path) {
        // ApkInstaller starts the same install: false for a missing path, a directory or an empty
        // file, and a FileProvider URI on Android 7 and later.
        return ApkInstaller.startInstallIntent(context, path);
    }

    /**
     * PackageManager returns null when the file cannot be parsed as a package.
     */
    public static PackageInfo getArchiveInfo(Context context, String path){
        return context.getPackageManager().getPackageArchiveInfo(path,0);
    }
}
