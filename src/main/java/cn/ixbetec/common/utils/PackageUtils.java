package cn.ixbetec.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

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
        boolean result = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(path);
        // A missing path, a directory or a zero-length file returns false without starting
        // anything.
        if (apkFile != null && apkFile.exists() && apkFile.isFile()) {
            long fileLen = apkFile.length();
            if (fileLen > 0) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider", apkFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.parse("file://" + path);
                }
                intent.setDataAndType(uri,
                        DEFAULT_INSTALL_APP_TYPE);
                // Needed because the context may not be an Activity, and starting an activity from
                // any other context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                result = true;
            }
        }
        return result;
    }

    /**
     * PackageManager returns null when the file cannot be parsed as a package.
     */
    public static PackageInfo getArchiveInfo(Context context, String path){
        return context.getPackageManager().getPackageArchiveInfo(path,0);
    }

    private static final String DEFAULT_INSTALL_APP_TYPE = "application/vnd.android.package-archive";
}
