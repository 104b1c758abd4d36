package cn.ixbetec.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files kept in the app's cache folder.
 */
public class CacheFileUtil {

    public static File getCacheFile(String name) {
        return new File(AppContextHolder.getAppContext().getCacheDir(), name);
    }

    /** The app's internal cache folder. */
    public static File getCacheDir() {
        return AppContextHolder.getAppContext().getCacheDir();
    }

    /** Scratch files: pictures being cropped or saved. */
    public static File getTempDir() {
        return new File(getCacheDir(), "temp");
    }

    /** Glide's disk cache of loaded pictures. */
    public static File getImageCacheDir() {
        return new File(getCacheDir(), "image_manager_disk_cache");
    }

    /** The app's cache folder on shared storage, or a folder in the internal one when there is none. */
    public static File getDataCacheDir() {
        Context context = AppContextHolder.getAppContext();
        return context.getExternalCacheDir() != null ? context.getExternalCacheDir() : new File(getCacheDir(), "data");
    }

    /** Root of shared storage, under which the app keeps its "ixbetec" folders. */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getStorageRoot() {
        return getRootPath();
    }

    /** The public camera pictures folder, created when missing. */
    public static File getDcimDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        return dir;
    }

    /** A new, not yet written picture file in the temp folder. */
    public static File createImageFile() {
        File dir = getTempDir();
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /** Copies the file into the folder, under its own name. */
    public static void copyFile(String sourcePath, String targetDir) throws IOException {
        File source = new File(sourcePath);
        new File(targetDir).mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(targetDir, source.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Deletes everything in the folder (the folder stays). */
    public static void deleteDir(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file);
            }
            if (!file.delete()) {
                throw new IOException("cannot delete " + file);
            }
        }
    }

    /** Bytes taken by the folder and everything in it. */
    public static long getFolderSize(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    /** A byte count as text: "512B", "3.4KB", "1.2MB", "1.0GB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.1fGB", size / 1024.0 / 1024 / 1024);
    }
}
