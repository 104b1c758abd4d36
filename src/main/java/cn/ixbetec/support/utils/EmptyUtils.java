/*
 * noop accepts a string and returns without doing anything with it.
 */
package cn.ixbetec.support.utils;

import java.util.HashMap;

/**
 * No-op helper.
 */
public class EmptyUtils {

    static {
        HashMap map = new HashMap();

        HashMap map2 = new HashMap();
    }

    public static void noop(String something) {
    }
}
