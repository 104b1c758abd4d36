/*
 * Rewrites http and https image requests into a server-side resize URL before they load; other
 * schemes, and requests that fail the checks at the top, pass through unchanged.
 */
package cn.ixbetec.common.utils;

import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

/**
 * Nginx图片压缩
 */
public class NginxRequestTransformer implements Picasso.RequestTransformer {

    @Override
    public Request a(Request request) {

        if (request.e == 0) {
            Uri uri = request.d;
            String scheme = uri.getScheme();
            if (("https".equals(scheme) || "http".equals(scheme)) && request.d()) {

                Request.Builder builder = request.h();

                String imageUrl = uri.toString();

                // 只有路径中带扩展名时才追加压缩尺寸
                if (uri.getPath().indexOf('.') != -1) {
                    builder.a(Uri.parse(imageUrl + "!" + (request.k ? "t" : "m")
                            + request.h + "x" + request.i
                            + uri.getPath().substring(uri.getPath().indexOf("."))));
                    request = builder.e();
                }
            }
        }

        return request;
    }
}
