package cn.ixbetec.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The web view of one book page: the page is sized to fit it, so it shows no scroll bars. */
public class PodWebView extends WebView {

    public PodWebView(Context context) {
        this(context, null);
    }

    public PodWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }
}
