/*
 * Supplies the pages of a book to a pager, building each page view from a PodPageObj. Each page
 * gets a background color and an optional image on a container, plus a WebView that shows the
 * page's HTML either from a cached file or as inline data. The size and margin values live in
 * static fields shared by all adapters and set through setLayoutSizes, which must run before
 * getView lays out pages. getView works out which positions carry a page number from coverCount
 * and pageOffset. PodWebViewClient then applies the same scale as a CSS zoom once each page loads.
 */
package cn.ixbetec.ui.pod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.FileHashUtils;
import cn.ixbetec.support.api.models.PodPageObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * 翻书效果adapter
 */
public class PodAdapter extends RecyclingPagerAdapter {

    private final int pageOffset;//起始页码
    private int coverCount;//编页码的页数
    private Activity activity;
    private List<PodPageObj> pages;//所有页面数据
    /**
     * These statics are shared by every PodAdapter instance, so building another adapter or
     * calling setLayoutSizes again changes the layout of any page rendered afterwards.
     */
    private static PodWebViewClient webViewClient;
    private static float fullScreenHeight;//全屏高度
    private static float partialHeight;//非全屏高度
    private static float partialWidth;//非全屏宽度
    private static float leftMargin;//距离左边距
    private static float topMargin;//距离上边距
    private static float scale;//缩放比例
    private static int fullScreenWidth;//全屏宽度
    private static int bookType;//书类型

    /**
     * The sizes and margins stored here are unscaled values that the layout methods multiply by
     * scale; fullScreenWidth is taken from screenWidth and used as is, and the float
     * fullScreenWidth and screenHeight arguments are not read.
     */
    public void setLayoutSizes(float partialWidth, float partialHeight, float fullScreenWidth, float fullScreenHeight, float left, float top, float scale, int screenWidth, int screenHeight) {
        PodAdapter.partialWidth = partialWidth;
        PodAdapter.partialHeight = partialHeight;
        PodAdapter.fullScreenHeight = fullScreenHeight;
        PodAdapter.leftMargin = left;
        PodAdapter.topMargin = top;
        PodAdapter.scale = scale;
        PodAdapter.fullScreenWidth = screenWidth;

    }

    public PodAdapter(BasePresenterAppCompatActivity baseActivity, List<PodPageObj> pages, int bookType) {
        this(baseActivity, pages, bookType, 0);
    }

    public PodAdapter(BasePresenterAppCompatActivity baseActivity, List<PodPageObj> pages, int bookType, int pageOffset) {
        this.activity = baseActivity;
        PodAdapter.bookType = bookType;
        this.pages = pages;
        this.pageOffset = pageOffset;

        webViewClient = new PodWebViewClient();


    }

    public void setCoverCount(int coverCount) {
        this.coverCount = coverCount;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // Recycled views keep their ViewHolder in the tag, so view lookups happen only when a page
        // view is first inflated.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout
                    .item_pod_page, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        PodPageObj page = pages.get(position);
        String bgColor = page.getBgColor();
        // An empty color falls back to white, and a value without '#' gets one prepended, so
        // "FF0000" becomes "#FF0000"; Color.parseColor then throws on anything that is not a valid
        // color string.
        if (TextUtils.isEmpty(bgColor)) {
            bgColor = "#FFFFFF";
        } else if (!bgColor.contains("#")) {
            bgColor = "#" + bgColor;
        }
        viewHolder.vPage.setBackgroundColor(Color.parseColor(bgColor));

        //绑定layoutparams
        applyPageLayout(viewHolder.vPage);

        //背景图
        String bgImage = page.getBgImage();
        if (!TextUtils.isEmpty(bgImage)) {
            viewHolder.bgCover.setVisibility(View.VISIBLE);
            if (position == 0) {
                BitmapTypeRequest requestBuilder = Glide.with(activity).load(bgImage).asBitmap();
                requestBuilder.placeholder(R.drawable.book_default_bg);
                requestBuilder.centerCrop();
                requestBuilder.into(viewHolder.bgCover);
            } else {
                BitmapTypeRequest requestBuilder = Glide.with(activity).load(bgImage).asBitmap();
                requestBuilder.centerCrop();
                requestBuilder.into(viewHolder.bgCover);

            }
        } else {
            viewHolder.bgCover.setVisibility(View.GONE);
        }

        int totalPageCount = getCount();
        //是否封底
        boolean isBackCover = totalPageCount != coverCount;
        // With 10 pages and coverCount 7, isBackCover is true and numberStart is 10 - 7 - 1 = 2,
        // so positions 2 to 8 show 1 to 7 plus pageOffset and the last page is unnumbered; with
        // coverCount 10, positions 0 to 9 are all numbered.
        int numberStart = totalPageCount - coverCount - (isBackCover ? 1 : 0);
        viewHolder.webView.setVisibility(View.VISIBLE);
        if (position >= numberStart && position < totalPageCount - (isBackCover ? 1 : 0)) {
            viewHolder.tvNumber.setText(String.format("%d",
                    (position - (numberStart) + 1 + pageOffset )));
        } else {
            viewHolder.tvNumber.setText("");
            // Unnumbered pages with cover type 0 hide their web view; other cover types keep it
            // shown.
            if (page.getCoverType() == 0) {
                viewHolder.webView.setVisibility(View.GONE);
            }

        }
        //绑定layoutparams
        applyWebLayout(viewHolder.webView, page);

        return view;
    }

    /**
     * 功能描述：webiew外面包了一层，所以每页的尺寸都设置一下;
     */
    private static void applyPageLayout(View vPage) {
        // The container takes the full screen width unscaled and the full height times scale,
        // centred in its parent; a height of 1000 at scale 0.8 gives 800 pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(fullScreenWidth, (int) (fullScreenHeight *
                scale));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        vPage.setLayoutParams(layoutParams);
    }

    private static void applyWebLayout(WebView webView, PodPageObj page) {
        // Full-screen pages use fullScreenWidth as is and no margins; other pages scale width,
        // height and both margins, so a partialWidth of 600 at scale 0.5 gives 300.
        int width = (int) (page.isFullScreen() ? fullScreenWidth : partialWidth * scale);
        int height = (int) ((page.isFullScreen() ? fullScreenHeight : partialHeight) * scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();

        //图+字的封面居中
        if (page.getCoverType() == 1 && bookType == 5) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            // Passing 0 removes the centring rule, which a recycled view may still carry from an
            // earlier page.
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        }
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.leftMargin = page.isFullScreen() ? 0 : (int) (leftMargin * scale);
        layoutParams.topMargin = page.isFullScreen() ? 0 : (int) (topMargin * scale);

        webView.setLayoutParams(layoutParams);
        webView.setBackgroundColor(0);

        webView.setWebViewClient(webViewClient);

        String content = page.getContent();
        if (!TextUtils.isEmpty(content)) {
            if (PodAdapter.bookType == 0) {
                content = content.replace("ixbetec/", "");
            }
            // Plain text replacements: a fixed, non-zoomable viewport meta goes before the first
            // meta tag, every img gets an onclick calling scanImg.toImgDetail with its source, and
            // the first div's inline style gets auto margins. Content without those tags passes
            // through unchanged.
            content = content.replaceFirst("<meta", "<meta name=\"viewport\" " +
                    "content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>" +
                    "<meta").replace("<img", "<img onclick=\"scanImg" +
                    ".toImgDetail(this.src)\"").replaceFirst("<div " +
                    "style=\"", "<div style=\"margin:auto;");
        }

        //如果是本地的html,不是远程的,file://这样打开html
        if (bookType == 2) {
            webView.loadUrl("file://" + CacheFileUtil.getCacheFile(FileHashUtils.hash(page
                    .getContent())).getAbsolutePath() + ".html");
        } else if (bookType != 0 && page.getCoverType() == -9527) {
            webView.loadUrl("file://" + CacheFileUtil.getCacheFile(FileHashUtils.hash(page
                    .getContent())).getAbsolutePath() + ".html");
        } else {
            // loadData is given percent-encoded text here, so the HTML goes through urlEncode;
            // null content loads an empty page.
            webView.loadData(urlEncode(content == null ? "" : content), "text/html; charset=UTF-8", null);
        }

    }

    /**
     * Keeps ASCII letters, digits and . - * _ as they are; any other character is turned into
     * bytes with the default charset and each byte is written as %XX in upper-case hex, so "a b"
     * becomes "a%20b" and, under UTF-8, 'é' becomes "%C3%A9".
     */
    public static String urlEncode(String value) {
        char upper[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F'};

        StringBuilder buf = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c
                    <= '9'
                    || ".-*_".indexOf(c) > -1) {
                buf.append(c);
            } else {
                // A valid surrogate pair is encoded as one code point, giving four bytes, and i
                // skips the low half; a lone surrogate is encoded by itself.
                int len = (Character.isHighSurrogate(c) && i + 1 < value.length()
                        && Character.isLowSurrogate(value.charAt(i + 1))) ? 2 : 1;
                byte[] bytes = value.substring(i, i + len).getBytes();
                i += len - 1;
                for (int j = 0; j < bytes.length; j++) {
                    buf.append('%');
                    // The byte widens to int before masking, so a negative byte such as 0xC3 still
                    // yields the indexes 12 and 3.
                    buf.append(upper[(bytes[j] & 0xf0) >> 4]);
                    buf.append(upper[bytes[j] & 0xf]);
                }
            }
        }
        return buf.toString();
    }

    static class ViewHolder {
        @BindView(R.id.wv_pod)
        WebView webView;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.bg_cover)
        ImageView bgCover;
        @BindView(R.id.rl_page)
        View vPage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    public PodPageObj getItem(int position) {
        return pages.get(position);
    }

    //页面加载后按缩放比例设置页面缩放
    static class PodWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Runs after every page load and sets the body's CSS zoom to the shared static scale,
            // so a page loaded after scale changes uses the new value.
            webView.loadUrl("javascript:document.body.style.zoom = " + scale +
                    ";");
        }
    }

}
