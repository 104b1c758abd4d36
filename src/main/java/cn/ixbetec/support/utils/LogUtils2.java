/*
 * The level helpers and their WithTrace variants all route through println, which returns 0, so
 * their messages produce no output. The WithTrace variants append a newline and the Throwable's
 * stack trace text. Only logLong and printDebug reach Log.d directly.
 */
package cn.ixbetec.support.utils;

import android.util.Log;

/**
 * Logging helpers for the different log levels, including variants that append a
 * {@link java.lang.Throwable}'s stack trace to the message.
 */
public class LogUtils2 {

    public static int logDebug(String tag, String message) {

        return println(Log.DEBUG, tag, message);
    }

    public static int logError(String tag, String message) {

        return println(Log.ERROR, tag, message);
    }

    public static int logInfo(String tag, String message) {

        return println(Log.INFO, tag, message);
    }

    public static void logLong(String tag,String msg){
        // The chunk size is 2001 minus the tag length. For tag "net" that gives 1998, so a
        // 4000-character message prints chunks of 1998, 1998 and 4 characters. The tag must be
        // shorter than 2001 characters to keep the chunk size positive, and an empty msg prints
        // one empty line.
        int length = 2001 - tag.length();

        //循环遍历字符串
        while(msg.length()> length){
            String logContent = msg.substring(0, length);
            msg = msg.substring(length);
            //输出
            printDebug(tag, logContent);
        }
        //打印剩余字符串
        printDebug(tag, msg);
    }

    public static void printDebug(String tag, String logContent) {
        Log.d(tag, logContent);
    }

    public static int logVerbose(String tag, String message) {

        return println(Log.VERBOSE, tag, message);
    }

    public static int logWarn(String tag, String message) {

        return println(Log.WARN, tag, message);
    }

    public static int logDebugWithTrace(String tag, String message, Throwable t) {

        return println(Log.DEBUG, tag, message + "\n" + getStackTraceString(t));
    }

    public static int logErrorWithTrace(String tag, String message, Throwable t) {

        return println(Log.ERROR, tag, message + "\n" + getStackTraceString(t));
    }

    public static int logWarnWithTrace(String tag, String message, Throwable t) {

        return println(Log.WARN, tag, message + "\n" + getStackTraceString(t));
    }

    public static int logWarnThrowable(String tag, Throwable t) {

        return println(Log.WARN, tag, getStackTraceString(t));
    }

    public static String getStackTraceString(Throwable th) {

        return android.util.Log.getStackTraceString(th);
    }

    // Output is disabled; nothing is written and 0 is returned.
    public static int println(int level, String tag, String message) {
        return 0;
    }

}
