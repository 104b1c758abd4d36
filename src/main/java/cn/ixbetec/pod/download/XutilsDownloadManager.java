/*
 * Keeps track of running downloads in the static downloadHandlers map, keyed by download id.
 * startDownload fetches a file through HttpUtils_2, and after a successful download ZipAsyncTask
 * extracts it in the background into a directory named after the id. Each progress callback copies
 * the byte counts into the DownloadInfoModel, saves the model, refreshes a notification and passes
 * a DownloadEvent for the id to EventBus.a().c. Success, failure, pause and the end of extraction
 * each pass a DownloadEvent for the same id as well. startDownload adds entries to the map, while
 * onSuccess, onFailure and pauseDownload remove them; getDownloadState and both notification paths
 * read the map.
 */
package cn.ixbetec.pod.download;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.common.utils.StorageUtil;
import cn.ixbetec.common.utils.ZipUtil;
import cn.ixbetec.events.DownloadEvent;
import cn.ixbetec.models.DownloadInfoModel;
import cn.ixbetec.models.PushItem;
import cn.ixbetec.models.PushResponse;
import cn.ixbetec.utils.NotificationUtil;

import com.lidroid.xutils.HttpUtils_2;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XutilsDownloadManager {
    /**
     * Holds one handler per download id from the start of a download until it succeeds, fails or
     * is paused, so size() counts the downloads still under way; it is a plain HashMap shared by
     * the static methods and the callbacks.
     */
    public static Map<String, HttpHandler> downloadHandlers = new HashMap<>();


    /**
     * Names the archive after the id with ".tf" appended, inside the location StorageUtil
     * resolves; for example id "42" gives the storage file "42.tf".
     */
    public static String getZipFilePath(String timeBookId) {
        return StorageUtil.getStorageFile(timeBookId + ".tf").getAbsolutePath();
    }

    /**
     * Uses the bare id as the name, in the same storage location as the archive; unzipDownload
     * extracts into this path.
     */
    public static String getDirectoryPath(String timeBookId) {
        return StorageUtil.getStorageFile(timeBookId).getAbsolutePath();
    }


    /**
     * A handler already stored for this id has a() called on it first, and the put at the end then
     * replaces that entry. The file at getDownloadUrl() is written to getZipName(), and the two
     * true flags are passed to download as they stand.
     */
    public static void startDownload(final DownloadInfoModel model) {
        if (downloadHandlers.containsKey(model.getDownloadId())) {
            downloadHandlers.get(model.getDownloadId()).a();
        }
        HttpUtils_2 http = new HttpUtils_2();
        HttpHandler<File> handler = http.download(model.getDownloadUrl(), model.getZipName(), true, true, new RequestCallBack<File>() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                System.out.println(total + "*******" + current);
                // total and current arrive as long and are narrowed to int before being stored;
                // the model is saved on every progress callback, so the stored counts follow the
                // download.
                model.setContentLength((int) total);
                model.setDownloadLength((int) current);
                model.save();
                EventBus.a().c(new DownloadEvent(model.getDownloadId()));


                //新的通知栏
                PushResponse pushResponse = new PushResponse();
                List<PushItem> datas = new ArrayList<>();
                PushItem items = new PushItem();
                items.setPushId(50);
                // The text embeds downloadHandlers.size() at the moment of the callback, so it
                // counts every entry still in the map, not only this download. pushId 50 and
                // dataType 32 match the values used in showDownloadComplete.
                items.setAlert("您有" + downloadHandlers.size() + "本时光书正在缓存");
                items.setDataType(32);
                datas.add(items);
                pushResponse.setDatas(datas);
                NotificationUtil.showNotifications(IxbeTecApp.getInstance(), pushResponse,true);

                super.onLoading(total, current, isUploading);
            }

            @Override
            public void onSuccess(ResponseInfo<File> arg0) {
                // The entry is removed before extraction starts, so that showDownloadComplete no
                // longer counts this download when it checks whether the map is empty.
                downloadHandlers.remove(model.getDownloadId());
                EventBus.a().c(new DownloadEvent(model.getDownloadId()));
                // Extraction runs in doInBackground rather than in this callback, and the model is
                // the task's only parameter.
                new ZipAsyncTask().execute(model);
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                // On failure the entry is dropped without extraction, so getDownloadState returns
                // 1 for this id afterwards.
                downloadHandlers.remove(model.getDownloadId());
                EventBus.a().c(new DownloadEvent(model.getDownloadId()));
            }
        });
        downloadHandlers.put(model.getDownloadId(), handler);
    }

    /**
     * Removes the map entry before calling a() on the handler, then shows a short toast. The
     * DownloadEvent is passed even when no download with this id is running.
     */
    public static void pauseDownload(final DownloadInfoModel model) {
        if (downloadHandlers.containsKey(model.getDownloadId())) {
            HttpHandler handler = downloadHandlers.get(model.getDownloadId());
            downloadHandlers.remove(model.getDownloadId());
            handler.a();
            Toast.makeText(IxbeTecApp.getInstance(), "暂停", Toast.LENGTH_SHORT).show();
        }
        EventBus.a().c(new DownloadEvent(model.getDownloadId()));
    }


    /**
     * Returns 1 when the id has no entry or when its handler's e() or d() is true, and returns 0
     * only for a stored handler where both are false.
     */
    public static int getDownloadState(DownloadInfoModel model) {
        if (!downloadHandlers.containsKey(model.getDownloadId())) {
            return 1;
        } else {
            HttpHandler handler = downloadHandlers.get(model.getDownloadId());
            return handler.e() || handler.d() ? 1 : 0;
        }
    }

    /**
     * doInBackground returns the id when extraction succeeds and null on any exception, and
     * onPostExecute runs the completion step only for a non-null result.
     */
    static class ZipAsyncTask extends AsyncTask<DownloadInfoModel, Void, String> {

        @Override
        protected String doInBackground(DownloadInfoModel... params) {
            return unzipDownload(params);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                showDownloadComplete(result);
            }
        }

        protected String unzipDownload(DownloadInfoModel... params) {

            // Only the first model is read, so params must hold at least one element.
            DownloadInfoModel info = params[0];
            try {
                String path = getDirectoryPath(info.getDownloadId());
                File directory = new File(path);
                directory.deleteOnExit();
                // mkdirs also creates any missing parents and returns false instead of throwing
                // when the directory already exists. The archive read here is the file at
                // getZipName(), the same path the download wrote to.
                directory.mkdirs();
                ZipUtil.unzip(new File(info.getZipName()).getAbsolutePath(), directory.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including one thrown by ZipUtil.unzip, is printed and turned into
                // null, so the completion event and toast are skipped.
                return null;
            }
            return info.getDownloadId();
        }

        protected void showDownloadComplete(String downloadId) {
            EventBus.a().c(new DownloadEvent(downloadId));
            Toast.makeText(IxbeTecApp.getInstance(), "下载完成", Toast.LENGTH_SHORT).show();


            // The final notification appears only when the map is empty. For example, with two
            // downloads under way, the first one to finish leaves the other's entry in the map, so
            // only the second completion shows it.
            if (downloadHandlers.size() <= 0) {
                //新的通知栏
                PushResponse pushResponse = new PushResponse();
                List<PushItem> datas = new ArrayList<>();
                PushItem items = new PushItem();
                items.setPushId(50);
                items.setAlert("您的时光书已下载完成");
                items.setDataType(32);
                datas.add(items);
                pushResponse.setDatas(datas);
                NotificationUtil.showNotifications(IxbeTecApp.getInstance(), pushResponse,true);
            }
            super.onPostExecute(downloadId);
        }
    }
}
