/*
 * Text helpers convert between newlines and HTML break or paragraph tags, and count text with runs
 * matched by CHINESE_PATTERN weighted as full characters. File helpers copy an asset to a path and
 * resolve a photo cache directory, which getUrlFile and downloadFile use to store images under a
 * name derived from the URL's hash. upLoad picks one of three upload routes from the TFOpen config
 * each time it is subscribed. Two small maps convert between rotation angles and EXIF orientation
 * constants.
 */
package cn.ixbetec.open.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.managers.interfaces.UploadDelegate;
import cn.ixbetec.open.model.TFOpenDataProvider;
import cn.ixbetec.open.util.upload.DefaultUploadServices;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func0;
import rx.functions.Func1;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public final class Utils {

    /**
     * Matches runs of characters from U+0391 to U+FFE5, a range that also covers Greek letters and
     * full-width forms, so these count as Chinese too.
     */
    private static Pattern CHINESE_PATTERN = Pattern
            .compile("[\\u0391-\\uffe5]+");

    /**
     * \n转成<br/>
     */
    public static String changeNtoBR(String str) {
        // str must not be null; every newline is replaced, so "a\nb" becomes "a<br/>b".
        return str.replace("\n", "<br/>");
    }

    public static String changeBRtoN(String str) {
        return str.replace("<br/>", "\n");
    }

    /**
     * \n转成<p>
     */
    public static String changeNtoP(String str) {
        if (TextUtils.isEmpty(str))
            return str;
        // 包含有\n
        if (str.indexOf("\n") >= 0) {
            // Each line becomes its own paragraph, and an empty line becomes an empty paragraph:
            // "a\n\nb" gives "<p>a</p><p></p><p>b</p>". String.split drops trailing empty pieces,
            // so "a\n" gives only "<p>a</p>". Text without a newline is returned unwrapped.
            String[] strArr = str.split("\n");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strArr.length; i++) {
                String p = strArr[i];
                if (TextUtils.isEmpty(p)) {
                    sb.append("<p></p>");
                } else {
                    sb.append("<p>");
                    sb.append(p);
                    sb.append("</p>");
                }
            }
            return sb.toString();
        }
        return str;
    }

    /**
     * <p>转成\n
     */
    public static String changePtoN(String str) {

        if (TextUtils.isEmpty(str))
            return str;
        // 有<p>和</p>
        if (str.indexOf("<p>") >= 0 && str.indexOf("</p>") > 0) {
            // Splitting "<p>a</p><p>b</p>" gives "", "a</p>" and "b</p>". The empty first piece is
            // skipped, and each later piece loses its "</p>". Every piece except the last is
            // followed by a newline, so the result is "a\nb". A piece that doesn't end in "</p>"
            // adds no text but still gets its newline.
            String[] strArr = str.split("<p>");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < strArr.length; i++) {
                String p = strArr[i];
                // 排除空的
                if (TextUtils.isEmpty(p)) {
                    continue;
                }
                if (p.endsWith("</p>")) {
                    sb.append(p.replace("</p>", ""));
                }

                if (i < strArr.length - 1) {
                    sb.append('\n');
                }

            }
            return sb.toString();
        }

        return str;
    }

    /**
     * 获取中文字数
     */
    private static int getChineseCount(String text) {
        int count = 0;
        Matcher m = CHINESE_PATTERN.matcher(text);
        while (m.find()) {
            // The pattern has no capture groups, so groupCount is 0 and only the whole match is
            // added: "ab中文c" counts 2.
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + m.group(i).length();
            }
        }
        return count;
    }

    /**
     * 获取文字字数
     */
    public static int getTextCount(String text) {
        int chineseCount = getChineseCount(text);
        int totalCount = text.length();

        // Characters outside the pattern count as half, rounded up. For "中文abc" the count is 2 +
        // 3/2 + 3%2 = 2 + 1 + 1 = 4. text must not be null, and length counts UTF-16 units.
        int others = totalCount - chineseCount;

        int pairs = others / 2;
        int leftover = others % 2;

        return chineseCount + pairs + leftover;
    }

    /**
     * @param srcFileName    src/main/assets/下的文件名,如:test/a.jpg
     * @param dstFileAbsPath 输出文件的绝对路径,包含文件名,如:/storage/sdcard/tmp/a.jpg
     */
    public static void copyFileFromAssets(Context context,
                                          String srcFileName, String dstFileAbsPath) {

        InputStream is = null;
        FileOutputStream os = null;
        // Copies in 1 KB chunks. Any failure is only printed, so the caller cannot tell it
        // happened, and a partly written destination may remain. Each stream is closed in its own
        // try, so a failed close on one does not skip the other.
        try {
            is = context.getAssets().open(srcFileName);
            os = new FileOutputStream(new File(dstFileAbsPath));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, length);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
            }
        }

    }

    /**
     * Subfolder of the app cache directory used by the one-argument getPhotoCacheDir, and so by
     * getUrlFile.
     */
    static String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";


    /**
     * 图片缓存目录
     */
    public static File getPhotoCacheDir(Context context) {
        return getPhotoCacheDir(context, DEFAULT_DISK_CACHE_DIR);
    }

    public static File getPhotoCacheDir(Context context, String cacheName) {
        File cacheDir = context.getApplicationContext().getCacheDir();
        if (cacheDir != null) {
            File result = new File(cacheDir, cacheName);
            // mkdirs returns false when the folder already exists, so that case is accepted as
            // long as the path exists and is a directory. Anything else returns null.
            if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
                return null;
            }
            return result;
        }
        if (Log.isLoggable("Utils", Log.ERROR)) {
            Log.e("Utils", "default disk cache dir is null");
        }
        return null;
    }

    public static Observable<String> upLoad(Context context, Uri filePath) {
        // The config is read when the Observable is subscribed, and the routes are tried in order:
        // async delegate, then configured upload services, then DefaultUploadServices. The async
        // route emits from its callback. Each emission first checks isUnsubscribed, so a
        // subscriber that has left gets nothing.
        return Observable.defer(() -> Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (TFOpen.getInstance().getConfig().getAsyncUploadDelegate() != null) {
                    TFOpen.getInstance().getConfig().getAsyncUploadDelegate().upLoad(filePath, new UploadDelegate.UploadCallBack() {
                        @Override
                        public void onSuccess(String url) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(url);
                                subscriber.onCompleted();
                            }
                        }

                        @Override
                        public void onError(String errorMsg) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onError(new Throwable(errorMsg));
                            }
                        }
                    });
                } else if (TFOpen.getInstance().getConfig().getUploadServices() != null) {
                    // Unlike the delegate route, doUpload is called directly on the subscribing
                    // thread, and a null or empty result becomes an "upload failed" error.
                    String result = TFOpen.getInstance().getConfig().getUploadServices().doUpload(filePath);
                    if (!TextUtils.isEmpty(result)) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    } else {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(new Throwable("upload failed"));
                        }
                    }
                } else {
                    DefaultUploadServices services = new DefaultUploadServices(context);
                    String result = services.doUpload(filePath);
                    if (!TextUtils.isEmpty(result)) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    } else {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(new Throwable("upload failed"));
                        }
                    }
                }
            }
        }));
    }

    public static int getOrientation(int rotationAngle) {
        // Only exactly 90, 180 and 270 map to rotations; any other angle, such as -90 or 360,
        // gives ORIENTATION_NORMAL.
        switch (rotationAngle) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            case 180:
                return ExifInterface.ORIENTATION_ROTATE_180;
            case 270:
                return ExifInterface.ORIENTATION_ROTATE_270;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    /**
     * 将exif方向转成角度
     */
    public static int getOrientationRotationDegree(int orientation) {
        // Flip, transpose and undefined orientations all fall through to 0 degrees.
        int ret = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                ret = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                ret = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                ret = 270;
                break;
            default:
                break;
        }
        return ret;
    }


    public static Observable<File> downloadFile(final Context context, final String url) {


        return Observable.defer(new Func0<Observable<File>>() {
            @Override
            public Observable<File> call() {
                // The body is decoded into a Bitmap and written as PNG to the file chosen by
                // getUrlFile. An IOException is only printed, and the file is returned anyway.
                return TFOpenDataProvider.get().getImageStream(url).map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody responseBody) {
                        File outFile = getUrlFile(context, url);
                        Bitmap bmp = BitmapFactory.decodeStream(responseBody.byteStream());

                        try {
                            outFile.createNewFile();
                            FileOutputStream fOut = new FileOutputStream(outFile);
                            // The quality value has no effect with the PNG format.
                            bmp.compress(Bitmap.CompressFormat.PNG, 90, fOut);
                            fOut.flush();
                            fOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        return outFile;
                    }
                });
            }
        });

    }

    public static File getUrlFile(Context context, String url) {
        // The name uses String.hashCode, so different URLs can share a file, and the name can be
        // negative, as in "-12345.png". If getPhotoCacheDir returns null, File treats the name as
        // a relative path.
        if (TextUtils.isEmpty(url)) return null;

        File cacheDir = getPhotoCacheDir(context);
        return new File(cacheDir, url.hashCode() + ".png");
    }

}
