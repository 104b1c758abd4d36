package app.update.util;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public final class FileUtils {

    /**
     * 创建文件夹
     * @param path 路径
     */
    public static void createDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 删除文件
     * @param path 路径
     * @param name 文件名
     */
    public static boolean deleteFile(String path, String name) {
        File file = new File(path, name);
        return file.delete();
    }

    /**
     * 判断文件是否存在
     * @param path 路径
     * @param name 文件名
     */
    public static boolean fileExists(String path, String name) {
        File file = new File(path, name);
        return file.exists();
    }

    /**
     * 创建文件对象
     * @param path 路径
     * @param name 文件名
     */
    public static File newFile(String path, String name) {
        return new File(path, name);
    }

    /**
     * Get file md5
     * @return md5
     */
    public static String getMd5(File file) {
        try {
            byte[] buffer = new byte[1024];
            int len;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            return String.format("%032X", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
