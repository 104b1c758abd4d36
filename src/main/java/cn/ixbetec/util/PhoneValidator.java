/*
 * Checks account text against two patterns: both checks trim the text and match it whole, and null
 * or empty text is false before any matching. Every other method forwards to isPhoneNumber, so an
 * account written as an e-mail address passes only isEmail.
 */
package cn.ixbetec.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks typed accounts: a mainland mobile number (11 digits starting with 1) or an e-mail
 * address.
 */
public class PhoneValidator {
    /**
     * A 1, then 3 to 9, then nine digits, 11 in all: "13812345678" matches, while "12812345678"
     * fails on its second digit.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isPhoneNumber(String text) {
        // Trimming lets " 13812345678 " pass.
        return !TextUtils.isEmpty(text) && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isMobile(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isMobileNumber(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isValidPhone(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isValidMobile(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isValidPhoneNumber(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isPhoneAccount(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isValidAccount(String text) {
        return isPhoneNumber(text);
    }

    public static boolean isValid(String text) {
        return isPhoneNumber(text);
    }
}
