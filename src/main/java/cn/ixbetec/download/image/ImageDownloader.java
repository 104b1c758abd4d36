/*
 * Static helpers that fetch remote images with OkHttp and expose the work through RxJava.
 * downloadImage delegates to downloadFile, which streams a whole response body into a file in the
 * cache directory and emits that File once. saveToGallery writes into the public Pictures
 * directory instead. It uses getContentLength to spot a file that is already complete, resumes a
 * partial file with an HTTP Range request, then registers the image with MediaStore and sends a
 * media-scan broadcast. saveToGallery reports its outcome with toasts rather than returning the
 * file.
 */
package cn.ixbetec.download.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.utils.ToastUtils;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class ImageDownloader {
    /**
     * The file goes into the CacheFileUtil cache directory, named FileHashUtils.hash of the URL
     * plus ".jpg"; no request is sent until the returned Observable is subscribed.
     */
    public static Observable<File> downloadImage(String imagePath) {
        return downloadFile(imagePath, CacheFileUtil.getCacheDir().getAbsolutePath(), FileHashUtils.hash(imagePath) + ".jpg");
    }

    /**
     * Sends a full GET only to read the body length, then closes the response. It returns 0 for a
     * failed status, and OkHttp reports -1 when the server sends no length. In either case the
     * caller's equality check against a positive file size fails, so the download goes ahead.
     */
    private static long getContentLength(String downloadUrl) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(downloadUrl).build();
        Response response = client.newCall(request).execute();
        if (response != null && response.isSuccessful()) {
            long contentLength = response.body().contentLength();
            response.close();
            return contentLength == 0 ? 0 : contentLength;
        }
        return 0;
    }


    public static Subscription saveToGallery(Context context, String downUrl) {
        // The source only emits the URL. The subscriber's onNext does all the I/O and reports its
        // own outcome by calling onCompleted or onError directly, and those show the toasts.
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            try {
                subscriber.onNext(downUrl);
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        }).compose(SchedulerTransformers.<String>io()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                ToastUtils.showToast("保存成功");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast("保存失败");
                Log.e("error", e.toString());
            }

            @Override
            public void onNext(String downUrl) {
                try {
                    String fileName = downUrl.substring(downUrl.lastIndexOf("/"));
                    String appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                    File saveFile = new File(appDir + fileName);
                    // Bytes left on disk by an earlier, possibly interrupted, attempt; 0 when no
                    // file exists.
                    long currentLength = saveFile.exists() ? saveFile.length() : 0;

                    // already fully downloaded
                    if (currentLength > 0 && getContentLength(downUrl) == currentLength) {
                        // Returns before the request, the MediaStore insert and the scan
                        // broadcast, because the file on disk already matches the server length.
                        onCompleted();
                        return;
                    }

                    // resume the download from the bytes already on disk
                    Response response = new OkHttpClient()
                            .newCall(new Request.Builder().addHeader("RANGE", "bytes=" + currentLength + "-").url(downUrl).build())
                            .execute();
                    // With 4000 bytes on disk the header sent is "bytes=4000-", and a 206 reply
                    // carries only the missing tail.
                    if (response.isSuccessful()) {
                        InputStream is = response.body().byteStream();
                        // A full body (not 206) replaces the file from the start.
                        if (response.code() != 206) {
                            currentLength = 0;
                        }
                        RandomAccessFile out = new RandomAccessFile(saveFile, "rw");
                        try {
                            // setLength truncates anything past the write offset. A restart from 0
                            // therefore leaves no stale tail, and a resume keeps exactly the
                            // existing prefix before appending.
                            out.setLength(currentLength);
                            out.seek(currentLength);

                            // Copies the body in 1 KB chunks until read returns -1 at end of
                            // stream.
                            byte[] buff = new byte[1024];
                            int len = 0;
                            while ((len = is.read(buff)) != -1) {
                                out.write(buff, 0, len);
                            }
                        } finally {
                            // Closing in finally releases the file handle even when a read or
                            // write throws; that IOException then reaches the catch blocks below.
                            out.close();
                        }

                        response.body().close();
                        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                saveFile.getAbsolutePath(), fileName, null);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + saveFile.getAbsolutePath())));
                        onCompleted();
                    } else {
                        response.close();
                        // A non-2xx status becomes an IOException carrying the code, e.g. "HTTP
                        // 404".
                        onError(new IOException("HTTP " + response.code()));
                    }
                } catch (FileNotFoundException e) {
                    onError(e);
                } catch (IOException e) {
                    onError(e);
                }
            }
        });
    }

    /**
     * Each subscription makes its own asynchronous OkHttp call. The callback runs on OkHttp's
     * dispatcher thread, so emissions arrive there unless the caller switches schedulers.
     */
    public static Observable<File> downloadFile(String url, String savePath, String saveName) {

        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).tag("RxDownloadUtil").build();
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        BufferedSink bufferedSink = null;
                        try {
                            // A failed status closes the response and ends with an IOException
                            // naming the code, before anything touches the disk.
                            if (!response.isSuccessful()) {
                                response.close();
                                subscriber.onError(new IOException("HTTP " + response.code()));
                                return;
                            }
                            File dir = new File(savePath);
                            if (!dir.exists()) {
                                dir.mkdirs();
                            }
                            File downFile = new File(dir, saveName);
                            // Okio.sink on a File opens it for overwrite, so a file with the same
                            // name is replaced; writeAll drains the whole body before the File is
                            // emitted.
                            Sink sink = Okio.sink(downFile);
                            bufferedSink = Okio.buffer(sink);
                            bufferedSink.writeAll(response.body().source());

                            // Emits exactly one File, then completes.
                            subscriber.onNext(downFile);
                            subscriber.onCompleted();
                        } catch (IOException e) {
                            subscriber.onError(e);
                        } finally {
                            // Closing flushes the buffered bytes; a failure while closing is also
                            // passed to onError.
                            if (bufferedSink != null) {
                                try {
                                    bufferedSink.close();
                                } catch (IOException e) {
                                    subscriber.onError(e);
                                }
                            }
                        }
                    }
                });
            }
        });
    }
}
