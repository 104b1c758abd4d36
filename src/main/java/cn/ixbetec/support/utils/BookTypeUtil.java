package cn.ixbetec.support.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.text.Transliterator;
import android.text.TextUtils;

import cn.ixbetec.util.AppContextHolder;
import cn.ixbetec.util.CacheFileUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Book type codes, and the headers every API request carries.
 */
public class BookTypeUtil {

    /**
     * The signed-in user's uid and session token, for the server to know who asks; empty values
     * are left out.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        String uid = UserPrefs.getUserUid();
        if (!TextUtils.isEmpty(uid)) {
            headers.put("uid", uid);
        }
        String token = UserPrefs.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        return headers;
    }

    /**
     * The POD type a book of this type is shown with: a photo book (11) is POD type 7; other
     * types keep their code.
     */
    public static int convertBookType(int bookType) {
        return bookType == 11 ? 7 : bookType;
    }

    /**
     * The book type a POD type stands for: the inverse of convertBookType.
     */
    public static int podTypeToBookType(int podType) {
        return podType == 7 ? 11 : podType;
    }

    /**
     * What Glide loads for a picture address: a web address as it is, anything else as a local
     * file (null when empty, so the error image shows).
     */
    public static Observable<Object> resolveUrl(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return Observable.just(null);
        }
        return Observable.just(uri.startsWith("http") ? uri : new File(uri));
    }

    /**
     * Downloads the picture and copies it into the public camera folder; emits the copy's path on
     * the main thread.
     */
    public static Observable<String> saveImageToDcim(String url) {
        return Observable.fromCallable(() -> {
            File file = Glide.with(AppContextHolder.getAppContext()).load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
            File target = new File(CacheFileUtil.getDcimDir(), "ixbetec_" + System.currentTimeMillis() + ".jpg");
            if (!file.renameTo(target)) {
                CacheFileUtil.copyFile(file.getPath(), CacheFileUtil.getDcimDir().getPath());
                target = new File(CacheFileUtil.getDcimDir(), file.getName());
            }
            return target.getPath();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Whether the system download manager is there to take a download.
     */
    public static boolean isDownloadEnabled(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * A picture from the app's assets, or null when there is none.
     */
    public static Bitmap getAssetBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The index letter a name is sorted under: its first letter (a Chinese character by its
     * pinyin), upper-cased, or "#".
     */
    public static String getTypeKey(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.substring(0, name.offsetByCodePoints(0, 1));
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
        char c = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * The text drawn in a placeholder avatar: the name's first character.
     */
    public static String getShortText(String text) {
        if (TextUtils.isEmpty(text) || text.trim().isEmpty()) {
            return "";
        }
        String trimmed = text.trim();
        return trimmed.substring(0, trimmed.offsetByCodePoints(0, 1));
    }

    /** The index letter a name is listed under (see getTypeKey). */
    /** "64" on a 64-bit CPU, else "32". */
    public static String getCpuType(Context context) {
        return android.os.Build.SUPPORTED_64_BIT_ABIS.length > 0 ? "64" : "32";
    }

    public static String getDeviceModel(Context context) {
        return getCpuType(context);
    }

    public static String getDeviceType(Context context) {
        return getCpuType(context);
    }

    /** Whether the CPU runs ARM code, which the offline face detector is built for. */
    public static boolean isCpuSupported() {
        for (String abi : android.os.Build.SUPPORTED_ABIS) {
            if (abi.startsWith("armeabi")) {
                return true;
            }
        }
        return false;
    }

    /** The POD type of a book type (see convertBookType). */
    /** A text's length counting a character outside ASCII as 1 and an ASCII one as half. */
    public static float getTextLength(String text) {
        float length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) < 128 ? 0.5f : 1f;
        }
        return length;
    }

    /** A server time in seconds as milliseconds. */
    public static long toTimeMillis(long seconds) {
        return seconds * 1000L;
    }

    public static long toTimestamp(long seconds) {
        return toTimeMillis(seconds);
    }

    /** The POD type of a book type (see convertBookType). */
    public static int fromBookType(int bookType) {
        return convertBookType(bookType);
    }

    public static int mapBookType(int bookType) {
        return convertBookType(bookType);
    }

    public static int toRecordType(int bookType) {
        return convertBookType(bookType);
    }

    /** The book type of a POD type (see podTypeToBookType). */
    public static int toBookType(int podType) {
        return podTypeToBookType(podType);
    }

    public static int getPodCode(int podType) {
        return podTypeToBookType(podType);
    }

    /** A rich text (a title or author typed on a page) as plain text. */
    public static String formatText(String text) {
        return TextUtils.isEmpty(text) ? "" : android.text.Html.fromHtml(text).toString().trim();
    }

    /** A price with two decimals, e.g. 12.5 as "12.50". */
    public static String formatPrice(double price) {
        return String.format(java.util.Locale.CHINA, "%.2f", price);
    }

    public static String formatPrice(String price) {
        return TextUtils.isEmpty(price) ? formatPrice(0d) : formatPrice(Double.parseDouble(price));
    }

    /** A gift card's balance, shown like a price. */
    public static String formatBalance(double balance) {
        return formatPrice(balance);
    }

    /** A face value in yuan without trailing zeros, e.g. "100.0" as "100元". */
    public static String formatAmount(String amount) {
        return new java.math.BigDecimal(amount).stripTrailingZeros().toPlainString() + "元";
    }

    /** The text of an order status: 99 unpaid, 0 paid, 3 shipped, 5 done. */
    public static String getOrderStatusText(int orderStatus) {
        switch (orderStatus) {
            case 99:
                return "待付款";
            case 0:
                return "已付款";
            case 3:
                return "已发货";
            case 5:
                return "已完成";
            default:
                return "处理中";
        }
    }

    /** A JSON array written by LoganSquare.serialize(list, type), read back into a list. */
    public static <T> java.util.ArrayList<T> parseArray(String json, Class<T> type) {
        try {
            return new java.util.ArrayList<>(com.bluelinelabs.logansquare.LoganSquare.parseList(json, type));
        } catch (IOException e) {
            return new java.util.ArrayList<>();
        }
    }
}
