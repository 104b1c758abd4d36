package cn.ixbetec.open.constant;

/**
 * Authorization of the open platform held in memory; TFOFastData keeps the stored copy.
 */
public class TFOConstant {
    public static String ACCESS_TOKEN = "";
    public static String UNIONID = "";
    public static long EXPIRES_IN = 0L;
}
