/*
 * Provides one shared Picasso instance for image loading. It is built lazily from the context
 * stored by IxbeTecUtilInit, with an LRU memory cache, an OkHttp downloader writing to an app
 * cache folder, and NginxRequestTransformer to rewrite image URLs. The file also asks the media
 * scanner to index a saved file.
 */
package cn.ixbetec.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 图片加载工具
 */
public class PicUtil {

    public static boolean loggingEnabled = false;

    private static Picasso picasso;

    public static Picasso getPicasso() {

        // Built once from the context given to IxbeTecUtilInit.init, so init must run before the
        // first call.
        if (picasso == null) {
            picasso = new Picasso.Builder(IxbeTecUtilInit.getContext())
                    .a(new LruCache(IxbeTecUtilInit.getContext()))
                    .a(new OkHttpDownloader(getDiskCacheDir(IxbeTecUtilInit.getContext())))
                    .a(new NginxRequestTransformer()) //nginx压缩 图片
                    .a(loggingEnabled)
                    .a();
        }

        // Checked on every call rather than only at build time, so a later change to
        // loggingEnabled still reaches the existing instance.
        if (picasso.a() != loggingEnabled) {
            picasso.a(loggingEnabled);
        }
		
        return picasso;
    }

    /**
     * 获取磁盘缓存目录
     */
        static File getDiskCacheDir(Context context) {
            // Use external cache dir if available, otherwise use internal cache dir
            File cacheDir = context.getExternalCacheDir();
            // Falls back to the internal cache when external storage is unavailable, so the
            // downloader still gets a folder under the app's cache.
            if (cacheDir == null) {
                cacheDir = context.getCacheDir();
            }
            File finalFile= new File(cacheDir,"CACHE_FOLDER");
            if(!finalFile.exists())
            {
                finalFile.mkdirs();
            }
            return finalFile;
        }
    /**
     * 扫描文件，让媒体库看到本地文件
     */
    public static void scanFile(String path, Context context) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The broadcast carries a file URI built straight from the path string.
        Uri contentUri = Uri.fromFile(new File(path));
        scanIntent.setData(contentUri);
        context.sendBroadcast(scanIntent);
    }
}
