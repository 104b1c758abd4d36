/*
 * Measures milliseconds since setStartTime through one shared static start time; until
 * setStartTime runs, that start is 0.
 */
package cn.ixbetec.support.utils.statistics;

import cn.ixbetec.open.util.LogUtils;

public class StatisticsTimeUtils {

    public static long startTime = 0;

    public static int getStayTime() {
        LogUtils . d("TimeUtils",""+startTime+"----"+System.currentTimeMillis());
        return (int) (System.currentTimeMillis() - startTime);
    }

    public static void setStartTime() {
        startTime = System.currentTimeMillis();
    }
}
