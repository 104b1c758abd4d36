/*
 * Small null-tolerant string helpers: emptiness and equality checks, a length that counts
 * non-ASCII characters double, and a lowercase hex MD5 of the UTF-8 bytes.
 */
package cn.ixbetec.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return str != null && !"".equals(str);
    }

    /**
     * 获取字符串长度，非ASCII字符按2计算
     */
    public static int getLength(String str) {
        int length = 0;
        if (str != null) {
            char[] chars = str.toCharArray();
            int count = 0;
            // length serves as the loop index, then is replaced by the weighted count; for
            // example, "ab中" gives 1+1+2 = 4.
            for (; length < chars.length; length++) {
                count++;
                if (!isAscii(chars[length])) {
                    count++;
                }
            }
            length = count;
        }
        return length;
    }

    public static boolean isAscii(char c) {
        // Integer division gives 0 for any char below 128, so only that range counts as ASCII.
        return c / 128 == 0;
    }

    /**
     * 计算字符串的MD5值（小写十六进制）
     */
    public static String md5(String str) {
        String result = null;
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // null is returned when MD5 or UTF-8 is unavailable.
            return result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return result;
        }
        StringBuilder builder = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 16 to two digits, e.g. 0x0a becomes 0a, keeping MD5's 16 bytes at
            // 32 characters.
            if ((b & 0xff) < 16) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(b & 0xff));
        }
        result = builder.toString();
        return result;
    }

    public static boolean isEqual(String str1, String str2) {
        // Two nulls compare as not equal; only two non-null, equal strings give true.
        return str1 != null && str2 != null ? str1.equals(str2) : false;
    }
}
