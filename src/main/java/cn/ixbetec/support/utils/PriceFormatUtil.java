package cn.ixbetec.support.utils;

import java.util.Locale;

/**
 * Prices shown with two decimals, e.g. 12.5 as "12.50".
 */
public class PriceFormatUtil {

    public static String format(double price) {
        return String.format(Locale.CHINA, "%.2f", price);
    }
}
