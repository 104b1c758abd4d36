/*
 * Opens the system package installer for an APK path. It returns 1 when the install screen was
 * started, and -3 when the file is missing, is not a regular file, or is empty.
 */
package cn.ixbetec.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class ApkInstaller {

    public static final int installApk(Context context, String apkPath) {
        boolean installResult = startInstallIntent(context, apkPath);
        if (installResult) {
            return 1;
        }
        return -3;
    }

    public static boolean startInstallIntent(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(apkPath);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
       /* authority 需与 manifest 中 provider 的 authorities 一致 */
            uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            uri = Uri.parse("file://" + apkPath);
        }
        if (apkFile.exists() && apkFile.isFile() && apkFile.length() > 0) {
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
            // NEW_TASK is required when the context is not an Activity, for example the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
