/*
 * Hashes the UTF-8 bytes with MessageDigest, then writes each of the 16 digest bytes as two hex
 * digits.
 */
package cn.ixbetec.open.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a string as 32 lowercase hex digits.
 */
public class MD5 {

    public static String encode(String text) {
        try {
            // A null text is hashed as the four characters "null".
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
