/*
 * Fragment that renders one pod page: a background colour, an optional background image, a page
 * number for middle pages, and the page's HTML content in a web view. newInstance packs the page
 * object and layout values into the arguments bundle, and the overridden setArguments copies them
 * into fields at once. onViewCreated then uses those fields to size the page and the web view. The
 * HTML is rewritten with a viewport tag and image click handlers, then percent-encoded before
 * loading.
 */
package cn.ixbetec.ui.pod;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.support.api.models.PodPageObj;
import cn.ixbetec.ui.views.PodWebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Pod 页面 fragment：使用{@link #bgCover}显示背景图，使用{@link #wvPod}加载页面内容
 */
public class WxPodFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.bg_cover)
    ImageView bgCover;
    @BindView(R.id.wv_pod)
    PodWebView wvPod;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;

    /**
     * Static, so one client reference is shared by every instance of this fragment.
     */
    private static PodWebViewClient webViewClient;

    /**
     * All values travel through the arguments bundle so the framework can restore them when it
     * recreates the fragment; setArguments reads them back into fields.
     */
    public static WxPodFragment newInstance(PodPageObj podPage, int position, int startCount, float contentWidth, float contentHeight, float width, float height, float contentPaddingX, float contentPaddingY, float scale, int screenWidth, int screenHeight, int maxNum) {
        WxPodFragment pagerFragment = new WxPodFragment();
        Bundle args = new Bundle();
        args.putParcelable("pod_page_obj", podPage);
        args.putInt("position", position);
        args.putInt("start_count", startCount);
        args.putFloat("contentWidth", contentWidth);
        args.putFloat("contentHeight", contentHeight);
        args.putFloat("width", width);
        args.putFloat("height", height);
        args.putFloat("contentPaddingX", contentPaddingX);
        args.putFloat("contentPaddingY", contentPaddingY);
        args.putFloat("scale", scale);
        args.putInt("screenWidth", screenWidth);
        args.putInt("screenHeight", screenHeight);
        args.putInt("maxNum", maxNum);
        pagerFragment.setArguments(args);
        return pagerFragment;
    }

    private PodPageObj podPage;
    private int position;
    private int startCount;
    private int screenWidth;
    private int maxNum;
    private float contentWidth;
    private float contentHeight;
    private float height;
    private float contentPaddingX;
    private float contentPaddingY;
    private float scale;


    /**
     * Percent-encodes every character except ASCII letters, digits and . - * _, writing each byte
     * as %XX with uppercase hex. Example: "a b<" becomes "a%20b%3C". A high surrogate followed by
     * a low surrogate is encoded as one unit, so the pair's bytes are emitted together.
     */
    public static String encodeUrl(String url) {
        StringBuilder sb = new StringBuilder(url.length() + 16);
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z'))
                    || ((c >= '0') && (c <= '9')) || (".-*_".indexOf(c) > -1)) {
                sb.append(c);
            } else {
                int len = (Character.isHighSurrogate(c) && i + 1 < url.length()
                        && Character.isLowSurrogate(url.charAt(i + 1))) ? 2 : 1;
                byte[] b = url.substring(i, i + len).getBytes(); // 以平台的默认编码方式将此
                // Advances past the low surrogate when a pair was encoded as one unit.
                i += len - 1;
                for (int j = 0; j < b.length; j++) {
                    sb.append('%');
                    sb.append("0123456789ABCDEF".charAt((b[j] & 0xf0) >> 4));
                    sb.append("0123456789ABCDEF".charAt(b[j] & 0xf));
                }
            }
        }
        return sb.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            // Inflation or binding failures are logged and a null view is returned; with no view
            // the fragment shows nothing and onViewCreated is not called.
            view = inflater.inflate(R.layout.item_pod_page, container, false);
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e);
            view = null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pages without content, including those built with no arguments, keep the inflated layout
        // unfilled.
        if (podPage == null || podPage.getContent() == null)
            return;

        String bgColor = podPage.getBgColor();
        // A missing colour falls back to white, and a bare hex value such as "FF0000" gets a
        // leading "#"; Color.parseColor throws IllegalArgumentException for any value it still
        // cannot parse.
        if (TextUtils.isEmpty(bgColor))
            bgColor = "#FFFFFF";
            //android解析时需要，所以作此处理
        else if (!bgColor.contains("#"))
            bgColor = "#" + bgColor;

        rlPage.setBackgroundColor(Color.parseColor(bgColor));
        centerInParent(rlPage);


        String bgImg = podPage.getBgImage();
        if (!TextUtils.isEmpty(bgImg)) {
            bgCover.setVisibility(View.VISIBLE);
            BitmapTypeRequest request = Glide.with(getActivity()).load(bgImg).asBitmap();
            request.centerCrop();
            request.into(bgCover);
        } else {
            bgCover.setVisibility(View.GONE);
        }
        // Only positions 2 through maxNum - 2 are numbered, e.g. with maxNum 10 positions 2 to 8
        // show a number and the first two and last page show none.
        if (position >= 2 && position < maxNum - 1) {
            // Example: position 2 with startCount 1 shows "2".
            int pageNum = position - 1 + startCount;
            tvNumber.setText(String.valueOf(pageNum));

        }
        loadHtml(wvPod, podPage);

    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // Because setArguments also runs when the framework recreates the fragment with its
            // saved arguments, these fields are repopulated before the view is created.
            podPage = args.getParcelable("pod_page_obj");
            position = args.getInt("position");
            startCount = args.getInt("start_count");
            screenWidth = args.getInt("screenWidth");
            args.getInt("screenHeight");
            maxNum = args.getInt("maxNum");
            contentWidth = args.getFloat("contentWidth");
            contentHeight = args.getFloat("contentHeight");
            args.getFloat("width");
            height = args.getFloat("height");
            contentPaddingX = args.getFloat("contentPaddingX");
            contentPaddingY = args.getFloat("contentPaddingY");
            scale = args.getFloat("scale");
        }

    }

    private void centerInParent(View view) {
        int viewWidth = this.screenWidth;
        // The page spans the screen width and is height scaled, e.g. height 1000 at scale 0.5
        // gives 500 px, centred in its parent.
        int viewHeight = (int) (this.height * scale);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(layoutParams);
    }

    private void loadHtml(WebView webView, PodPageObj podPage) {


        //重置webview大小及背景
        int viewWidth = (int) (podPage.isFullScreen() ? this.screenWidth : this.contentWidth * this.scale);
        // Full-screen pages use the screen width and the scaled page height with no margins; other
        // pages use the scaled content box and padding, e.g. contentWidth 600 at scale 1.5 gives
        // 900 px.
        int viewHeight = (int) ((podPage.isFullScreen() ? this.height : this.contentHeight) * this.scale);

        // The cast requires the web view to sit directly in a RelativeLayout.
        RelativeLayout.LayoutParams webViewLayoutParam = (RelativeLayout.LayoutParams) webView.getLayoutParams();

        webViewLayoutParam.width = viewWidth;
        webViewLayoutParam.height = viewHeight;
        int marginLeft = podPage.isFullScreen() ? 0 : (int) (this.contentPaddingX * this.scale);
        int marginTop = podPage.isFullScreen() ? 0 : (int) (this.contentPaddingY * this.scale);
        webViewLayoutParam.leftMargin = marginLeft;
        webViewLayoutParam.topMargin = marginTop;
        webView.setLayoutParams(webViewLayoutParam);
        // A transparent web view lets the page colour and background image show behind the HTML.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(webViewClient);
        String content = podPage.getContent();
        String mContent;
        // Every "ixbetec/" is removed, but only the first "<meta" gets the viewport tag and only
        // the first "<div style=\"" gets margin:auto. Content without a <meta gets no viewport at
        // all.
        if (!TextUtils.isEmpty(content)) {
            mContent = content.replace("ixbetec/", "");
            mContent = mContent.replaceFirst("<meta", "<meta name=\"viewport\" content=\"width=device-width," +
                    "initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>" +
                    "<meta");
            // Every image gets an onclick that passes its src to scanImg.toImgDetail, so the
            // page's script must have an object by that name.
            mContent = mContent.replace("<img", "<img onclick=\"scanImg.toImgDetail(this.src)\"");
            mContent = mContent.replaceFirst("<div style=\"", "<div style=\"margin:auto;");

        } else
            mContent = content;

        // The HTML is passed percent-encoded, so markup characters such as # or % in the content
        // reach the web view as data and are not read as URL syntax.
        webView.loadData(encodeUrl(mContent),
                "text/html; charset=UTF-8",
                null);
    }


    private class PodWebViewClient extends WebViewClient {
    }
}
