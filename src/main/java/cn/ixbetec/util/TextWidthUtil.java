/*
 * Measures a string's display width, counting each ASCII char as 1 and every other char as 2, so
 * "a中" gives 3.
 */
package cn.ixbetec.util;

public class TextWidthUtil {

    /**
     * 判断一个字符串的显示长度
     *
     * @param cs
     * @return 1个非ASCII字符按2个长度输出 ，1个ASCII字符按1个长度输出
     */
    public static int textWidth(String cs) {
        if (null == cs) {
            return 0;
        }

        char[] csc = cs.toCharArray();
        int i = 0;
        for (int j = 0; j < csc.length; j++) {
            i++;
            // Counting goes by UTF-16 char, so a character stored as a surrogate pair counts as 4.
            if (!isAscii(csc[j])) {// 非ascii码 输出占两个长度
                i++;
            }
        }
        return i;
    }

    // 判断是否是 ASCII 码
    public static boolean isAscii(char ch) {
        int m = 128;
        // Integer division by 128 is zero only for chars 0 to 127, which is exactly the ASCII
        // range.
        if ((ch / m) == 0)
            return true;
        return false;
    }
}
