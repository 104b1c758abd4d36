/*
 * Rewrites remote image URLs so the image host returns a resized copy no wider than a width taken
 * from the screen, and parses the result into a Uri. Paths that do not start with "http" are
 * parsed as given. The two public methods run the same steps and differ only in the quality token
 * they ask for: 98 for the normal one and 75 for the slow one. getDefaultMaxWidth reads the screen
 * width and the cached book model's orientation.
 */
package cn.ixbetec.open.util;

import android.net.Uri;
import android.text.TextUtils;

import cn.ixbetec.open.TFOpen;
import cn.ixbetec.open.managers.interfaces.IImageTransformerInterceptor;
import cn.ixbetec.open.model.BookModelCache;

import java.util.Locale;

public class DefaultImageTransformerInterceptor implements IImageTransformerInterceptor {

    /**
     * Fallback size cap, used when the screen width is not positive.
     */
    static final int MAX_IMG_SIZE = 512;
    private static final String IMAGE_ROOT_PATH = "http://static.picstore.example/resource/";

    /**
     * 通过图片路径获得后缀名
     *
     * @param path
     * @return
     */
    private String getSuffix(String path) {
        // Takes the text after the last dot, lowercased; with no dot, lastIndexOf gives -1 and the
        // whole path comes back. Anything longer than four characters counts as no suffix, so
        // "x/a.PNG" gives "png" and "x/abc.jpeg?v" gives "".
        String result = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return TextUtils.isEmpty(result) || result.length() > 4 ? "" : result;
    }

    @Override
    public Uri getFormattedImageUri(String path, int maxSize) {
        // Local or other non-http paths skip all rewriting.
        if (path.startsWith("http")) {
            // The requested size can only shrink here; for example, 1000 becomes 720 on a
            // 1080-wide portrait screen.
            maxSize = Math.min(maxSize, getDefaultMaxWidth());
//            网址后面有标记
            String temp = path.contains("picstore") && path.contains("@") ? path.substring(0, path.lastIndexOf("@")) : path;
            // Before this, a picstore URL's trailing "@..." part is cut off at the last '@', so
            // size parameters already in the URL are replaced rather than stacked.
            if (temp.contains("notepadcloud")) {
                temp = String.format(Locale.CHINESE, "%s/type/simple/_p/%d*0", temp, maxSize);
            } else if (temp.contains("picstore")) {
                String formatted = String.format(Locale.CHINESE, "%s@%dw_1l_98q", temp, maxSize);
                String suffix = getSuffix(temp);
                // The extension is appended only when the stripped URL has a suffix of its own;
                // this debug rule for "bg/" images only changes which extension is written, to
                // jpg.
                suffix = TFOpen.getInstance().getConfig().isDebug() && temp.startsWith(IMAGE_ROOT_PATH + "bg/") ? "jpg" : suffix;
                temp = formatted + (TextUtils.isEmpty(getSuffix(temp)) ? "" : String.format(".%s", suffix));
            }
            path = temp;

        }
        return Uri.parse(TFOpen.getInstance().getConfig().isDebug() ? filterUrl(path) : path);
    }

    @Override
    public Uri getFormattedImageSlowUri(String path, int maxSize) {
        if (path.startsWith("http")) {
            maxSize = Math.min(maxSize, getDefaultMaxWidth());
//            网址后面有标记
            String temp = path.contains("picstore") && path.contains("@") ? path.substring(0, path.lastIndexOf("@")) : path;
            if (temp.contains("notepadcloud")) {
                temp = String.format(Locale.CHINESE, "%s/type/simple/_p/%d*0", temp, maxSize);
            } else if (temp.contains("picstore")) {
                // Same as the normal variant, but asks for quality 75 instead of 98.
                String formatted = String.format(Locale.CHINESE, "%s@%dw_1l_75q", temp, maxSize);
                String suffix = getSuffix(temp);

                suffix = TFOpen.getInstance().getConfig().isDebug() && temp.startsWith(IMAGE_ROOT_PATH + "bg/") ? "jpg" : suffix;
                temp = formatted + (TextUtils.isEmpty(getSuffix(temp)) ? "" : String.format(".%s", suffix));
            }
            path = temp;

        }
        return Uri.parse(TFOpen.getInstance().getConfig().isDebug() ? filterUrl(path) : path);
    }

    private String filterUrl(String url) {

        if (!TextUtils.isEmpty(url) && url.startsWith(IMAGE_ROOT_PATH)) {
            url = url.replace(IMAGE_ROOT_PATH + "fix", IMAGE_ROOT_PATH + "fix");
        }
        return url;
    }

    private int getDefaultMaxWidth() {
        // Landscape books get a third and portrait books two thirds of the screen width, using
        // integer division first; for example, 1080 gives 360 or 720.
        return TFOpen.getScreenWidth() > 0 ? (BookModelCache.getInstance().getBookModel().isLandScape() ? TFOpen.getScreenWidth() / 3 * 1 : TFOpen.getScreenWidth() / 3 * 2) : MAX_IMG_SIZE;
    }
}
