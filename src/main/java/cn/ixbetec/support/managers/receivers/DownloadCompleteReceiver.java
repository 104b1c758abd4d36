/*
 * Listens for DownloadManager's completion broadcast and, when the finished file is an APK, looks
 * up its local URI and hands the file path to ApkInstaller.
 */
package cn.ixbetec.support.managers.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import cn.ixbetec.util.ApkInstaller;

/**
 * When a system download of an APK finishes, opens the installer for it.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (!"application/vnd.android.package-archive".equals(manager.getMimeTypeForDownloadedFile(id))) {
            return;
        }
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
        // No row means DownloadManager no longer knows the download, and nothing is installed.
        if (cursor.moveToFirst()) {
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            // COLUMN_LOCAL_URI holds a file URI, and getPath drops the scheme to give the plain
            // path.
            ApkInstaller.installApk(context, Uri.parse(localUri).getPath());
        }
        cursor.close();
    }
}
