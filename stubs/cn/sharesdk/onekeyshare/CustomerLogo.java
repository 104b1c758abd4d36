// Stand-in for ShareSDK's OnekeyShare (not served): an extra entry of the share panel, its label, icon and click action.
package cn.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
    public String label;
    public Bitmap logo;
    public View.OnClickListener listener;

    public CustomerLogo() {
    }

    public CustomerLogo(String label, Bitmap logo, View.OnClickListener listener) {
        this.label = label;
        this.logo = logo;
        this.listener = listener;
    }
}
