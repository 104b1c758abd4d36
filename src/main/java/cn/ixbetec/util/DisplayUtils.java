/*
 * Converts dp to pixels, reads screen, status bar and action bar sizes, and hands saved pictures
 * to the system gallery. measureScreen stores the default display's size in the static screenWidth
 * and screenHeight fields, which hold 0 until it runs, while getScreenWidth and getScreenHeight
 * read the current metrics on every call. insertImageToGallery first adds the picture to
 * MediaStore and then always asks the media scanner to scan the path through scanFile.
 */
package cn.ixbetec.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Screen sizes and dp conversion, and telling the gallery about saved pictures.
 */
public class DisplayUtils {

    /** Filled by {@link #measureScreen(Activity)}. */
    public static int screenWidth;
    public static int screenHeight;

    public static int dpToPx(Resources res, float dp) {
        // applyDimension multiplies dp by the display density, and the cast drops the fraction:
        // 10.3dp at density 1.5 is 15.45, which gives 15 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    public static int dp2px(Resources res, float dp) {
        return dpToPx(res, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The height is looked up by name among the platform's dimens; when no such resource
        // exists the id is 0 and the method returns 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getActionBarHeight(Context context) {
        // Reads actionBarSize from the context's theme, with 0 when the theme leaves it unset; the
        // array is recycled once the value has been read.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = a.getDimensionPixelSize(0, 0);
        a.recycle();
        return height;
    }

    public static void measureScreen(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the metrics from the activity's default display, then copies its pixel width and
        // height into the static fields.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** Asks the media scanner to pick up the file (or folder) at path. */
    public static void scanFile(String path, Context context) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    public static void refreshGallery(String path, Context context) {
        scanFile(path, context);
    }

    /** Adds the picture at path to the system gallery, then scans it. */
    public static void insertImageToGallery(String path, Context context) {
        try {
            // Copies the picture into MediaStore under its file name; a missing file is only
            // printed, and the scan below runs anyway.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, new File(path).getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        scanFile(path, context);
    }
}
