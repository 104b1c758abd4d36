package cn.ixbetec.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file's bytes as 32 hex digits, so the same picture always gets the same name.
 */
public class FileHashUtils {

    /**
     * Empty when the file cannot be read.
     */
    public static String hash(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /** MD5 of a text (a page's html, a path) as 32 hex digits. */
    public static String hash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return String.format("%032x", new BigInteger(1, digest.digest(String.valueOf(text).getBytes("UTF-8"))));
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String getHash(String text) {
        return hash(text);
    }

    public static String getMd5(File file) {
        return hash(file);
    }
}
