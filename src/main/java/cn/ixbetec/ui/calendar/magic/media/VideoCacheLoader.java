/*
 * Turns a video URL into a local file, emitted through an RxJava Observable. On subscribe it looks
 * for a file named after the URL's last path segment in a "video_cache" folder under the app cache
 * directory. It emits that file at once when it is already there, and otherwise downloads it with
 * OkHttp first. Download failures reach the subscriber as onError.
 */
package cn.ixbetec.ui.calendar.magic.media;

import cn.ixbetec.util.CacheFileUtil;

import rx.Observable;
import rx.Subscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class VideoCacheLoader {
    public static Observable<File> getCachedVideo(String url) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                File outFile = new File(getCacheDir(), getFileName(url));
                try {
                    // An existing file counts as a complete download, because downloadFile deletes
                    // any file whose body copy fails.
                    if (outFile.exists()) {
                        subscriber.onNext(outFile);
                        subscriber.onCompleted();
                    } else {
                        File file = downloadFile(url, outFile.getAbsolutePath());
                        // A missing result is reported as FileNotFoundException, so subscribers
                        // get onError instead of a file that does not exist.
                        if (file == null || !file.exists()) {
                            subscriber.onError(new FileNotFoundException());
                            return;
                        }
                        subscriber.onNext(file);
                        subscriber.onCompleted();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    private static String getFileName(String url) {
        String fileName = "";
        int indexOf = url.lastIndexOf("/");
        if (indexOf >= 0) {
            fileName = url.substring(indexOf);
        }
        return fileName;
    }

    private static File getCacheDir() {
        File file = new File(CacheFileUtil.getCacheDir().getAbsolutePath() + File.separator + "video_cache");
        if (!file.exists()) {
            // Returns null when the folder cannot be created; the caller then passes null as the
            // parent, and File resolves the name on its own.
            boolean ret = file.mkdirs();
            if (!ret) {
                return null;
            }
        }
        return file;
    }


    public static File downloadFile(String url, String path) throws IOException {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .tag("VideoCacheUtil")
                .build();
        Response response = client.newCall(request).execute();
        // The body is closed before throwing so the connection is released even though no content
        // is read.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Unexpected response code " + response.code());
        }

        File file = new File(path);
        BufferedSink sink = Okio.buffer(Okio.sink(file));
        // The flag tells the finally block whether the copy reached the end; if it did not, the
        // sink is closed quietly and the partial file is removed.
        boolean done = false;
        try {
            sink.writeAll(response.body().source());
            sink.close();
            done = true;
        } finally {
            if (!done) {
                try {
                    sink.close();
                } catch (IOException ignored) {
                }
                file.delete();
            }
            // The response body is closed on both success and failure.
            response.body().close();
        }
        return file;
    }
}
