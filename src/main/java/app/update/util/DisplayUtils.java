/*
 * Returns the current display width in pixels, read from the context's resources.
 */
package app.update.util;

import android.content.Context;

public final class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
