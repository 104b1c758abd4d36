// Stand-in for azhon AppUpdate (not served): offers a newer APK in a dialog, downloads it with the platform DownloadManager and opens the installer when done.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

public class DownloadManager {
    private final Activity activity;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private int apkVersionCode;
    private String apkVersionName;
    private String apkDescription;

    private DownloadManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new manager on every call, unlike the library, whose getInstance keeps one shared
     * instance; settings made through one call are not seen by the next.
     */
    public static DownloadManager getInstance(Activity activity) {
        return new DownloadManager(activity);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The platform download notification keeps its own icon. */
    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public void download() {
        long current;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            current = 0;
        }
        if (apkVersionCode <= current) {
            if (showNewerToast) {
                Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A plain AlertDialog stands in for the library's own update dialog, and here it shows no
        // download progress.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!configuration.forcedUpgrade)
                .setPositiveButton("升级", (dialog, which) -> enqueue());
        if (!configuration.forcedUpgrade) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.show();
        Button upgrade = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (configuration.dialogButtonColor != -1) {
            upgrade.setBackgroundColor(configuration.dialogButtonColor);
        }
        if (configuration.dialogButtonTextColor != -1) {
            upgrade.setTextColor(configuration.dialogButtonTextColor);
        }
    }

    /**
     * Downloads through the platform DownloadManager instead of the library's own download
     * service, so progress appears only in the platform notification, and only when
     * showNotification is on.
     */
    private void enqueue() {
        final Context app = activity.getApplicationContext();
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(apkName)
                .setMimeType("application/vnd.android.package-archive")
                .setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, apkName)
                .setNotificationVisibility(configuration.showNotification
                        ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : android.app.DownloadManager.Request.VISIBILITY_HIDDEN);
        final android.app.DownloadManager manager = (android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        final long id = manager.enqueue(request);
        if (configuration.showBgdToast) {
            Toast.makeText(app, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        if (configuration.jumpInstallPage) {
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                        return;
                    }
                    app.unregisterReceiver(this);
                    Uri apk = manager.getUriForDownloadedFile(id);
                    if (apk != null) {
                        app.startActivity(new Intent(Intent.ACTION_VIEW)
                                .setDataAndType(apk, "application/vnd.android.package-archive")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                    }
                }
            }, new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        }
    }
}
