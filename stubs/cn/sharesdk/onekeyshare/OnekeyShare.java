// Stand-in for ShareSDK's OnekeyShare (not served): collects the share's title, text, link, image
// and platform, and show() hands them to the platform, which answers cancelled (sharing is a
// service not rebuilt: no platform app signs in and posts).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;
    private String platform;

    public void setNotification(int icon, String title) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** The share last handed to a platform, as the platform received it. */
    public static OnekeyShare last;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return TextUtils.isEmpty(imageUrl) ? imagePath : imageUrl;
    }

    public String getPlatform() {
        return platform;
    }

    /** The platform's app is not there to sign in and post: the share is cancelled. */
    public void show(Context context) {
        last = this;
        Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
    }
}
