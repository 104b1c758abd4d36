package cn.ixbetec.support.utils;

import java.io.File;
import java.util.Locale;

/**
 * Local file helpers.
 */
public class FileUtils {

    /**
     * Deletes the file, or the directory with everything in it. A missing path does nothing.
     */
    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Size of the file as text ("512B", "3.4K", "1.2M"); "" when there is no such file or it is
     * empty.
     */
    public static String getFileSizeText(String path) {
        long size = new File(path).length();
        if (size <= 0) {
            return "";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fK", size / 1024f);
        }
        return String.format(Locale.US, "%.1fM", size / 1024f / 1024f);
    }
}
