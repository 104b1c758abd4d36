/*
 * Supplies one view per book page for a paged list, drawing each page as a coloured block with an
 * optional background image and a WebView for its HTML. Page geometry, display mode and the
 * WebView client live in static fields, so the values last set by any adapter apply to all of
 * them. getView reuses rows through the view holder, colours and centres the page, numbers only
 * the body pages, and then hands the WebView to loadPage. loadPage sizes the WebView and loads
 * either inline HTML or a cached local file.
 */
package cn.ixbetec.pod;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.ixbetec.api.models.PodPageObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.common.utils.FileHasher;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 书籍适配器
 */
public class PodAdapter extends CountedAdapter {
    private static float pageWidth, pageHeight; //页面宽高
    private static float contentWidth, contentHeight; //内容宽高
    private static float paddingX, paddingY; //内容框起始坐标
    private static float scale; //缩放倍数
    /**
     * Package-visible and set by setPageMetrics, e.g. a 1080 px screen over 540 content units
     * gives 2.0; it scales the content box of pages that are not full screen.
     */
    static float ratio; //屏幕宽度与内容宽度之比
    private static int screenWidth, screenHeight;

    private List<PodPageObj> pages; //展示的数据
    private static int displayMode;

    private static PodWebViewClient webViewClient;
    private Activity activity;
    private int pageCount;  // 正文页数


    public PodAdapter(BaseAppCompatActivity activity, List<PodPageObj> pageList, int mode) {
        super();
        this.activity = activity;
        displayMode = mode;
        this.pages = pageList;
        webViewClient = new PodWebViewClient();
    }


    /**
     * 设置页面的宽高，尺寸单位px
     * 主要用于填充WebView
     *
     * @param contentWidth   内容宽度
     * @param contentHeight  内容高度
     * @param bookWidth      书籍宽度
     * @param bookHeight     书籍高度
     * @param paddingX       内容左边坐标
     * @param paddingY       内容顶部坐标
     * @param scale          页面缩放倍数
     * @param screenWidth    屏幕宽度
     * @param screenHeight   屏幕高度
     */
    public void setPageMetrics(float contentWidth, float contentHeight,
                               float bookWidth, float bookHeight,
                               float paddingX, float paddingY,
                               float scale,
                               int screenWidth, int screenHeight) {
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        this.pageWidth = bookWidth;
        this.pageHeight = bookHeight;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
        this.scale = scale;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        ratio = screenWidth / this.contentWidth;
    }


    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }


    @Override
    public int getCount() {
        return pages.size();
    }


    public PodPageObj getPage(int position) {
        return pages.get(position);
    }


    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PodAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_pod_page_cover, null);
            holder = new PodAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PodAdapter$ViewHolder) convertView.getTag();
        }

        // Empty colours become white and a value lacking '#' gets one prefixed, e.g. "F0F0F0"
        // becomes "#F0F0F0"; Color.parseColor throws IllegalArgumentException for anything it
        // cannot parse.
        PodPageObj obj = pages.get(position);
        String color = obj.getBgColor();
        if (TextUtils.isEmpty(color)) {
            color = "#FFFFFF";
        } else if (!color.contains("#")) {
            color = "#" + color;
        }
        holder.vPage.setBackgroundColor(Color.parseColor(color));
        centerView(holder.vPage);
        String bgUrl = obj.getBgImage();
        if (!TextUtils.isEmpty(bgUrl)) {
            holder.bgCover.setVisibility(View.VISIBLE);
            Glide.with(activity).load(bgUrl).j().a().into(holder.bgCover);
        } else {
            holder.bgCover.setVisibility(View.GONE);
        }

        int max = getCount();
        // Worked example: 2 front covers, 10 body pages and a back cover give max 13 and pageCount
        // 10, so coverCount is 1 and i is 2, and positions 2 to 11 show 1/10 to 10/10. A list made
        // only of body pages has no back cover, so coverCount is 0.
        int coverCount = max == pageCount ? 0 : 1;// 封底页数
        int i = max - pageCount - coverCount; // 正文开始页
        // Visibility is reset because a reused row may have had its WebView hidden for an earlier
        // cover page.
        holder.webView.setVisibility(View.VISIBLE);
        if (position >= i && position < max - coverCount) {
            holder.tvNumber.setText(String.format("%d/%d", position - i + 1, pageCount));
        } else {
            // 非正文页不显示页码
            holder.tvNumber.setText("");
            // Cover pages with cover type 0 hide the WebView, though loadPage still sizes it and
            // loads into it.
            if (obj.getCoverType() == 0) {
                holder.webView.setVisibility(View.GONE);
            }
        }
        loadPage(holder.webView, obj);
        return convertView;
    }


    //  居中排列
    private static void centerView(View webView) {
        // The whole page is scaled to the screen, e.g. a 600 px page at scale 1.8 becomes 1080 px,
        // with fractions truncated.
        int w = (int) (pageWidth * scale), h = (int) (pageHeight * scale);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        webView.setLayoutParams(params);
    }


    private static void loadPage(WebView page, PodPageObj obj) {
        // 调整WebView宽高和初始位置
        int w = (int)(obj.isFullScreen() ? pageWidth*scale : contentWidth * ratio),
                h = (int)(obj.isFullScreen() ? pageHeight*scale : contentHeight * ratio);
        // Relies on the WebView already having RelativeLayout.LayoutParams, or the cast throws
        // ClassCastException. Full-screen pages get the scaled page size with no margins. Other
        // pages get the content box scaled by ratio and are offset by the padding times ratio,
        // e.g. paddingX 30 at ratio 2.0 gives a 60 px left margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) page.getLayoutParams();
        params.width = w;
        params.height = h;
        params.leftMargin = obj.isFullScreen() ? 0 : (int)(paddingX * ratio);
        params.topMargin = obj.isFullScreen() ? 0 : (int)(paddingY * ratio);
        page.setLayoutParams(params);
        page.setBackgroundColor(Color.TRANSPARENT);


        // One static client serves every WebView, and constructing another adapter replaces it for
        // later loads.
        page.setWebViewClient(webViewClient);

        String content = obj.getContent();

        if (!TextUtils.isEmpty(content)) {
            if (displayMode == 0) {
                // In display mode 0 every occurrence of "ixbetec/" is removed from the markup.
                content = content.replace("ixbetec/", "");
            }
            // A viewport meta tag goes before the first <meta, which does nothing if there is
            // none. Every <img gets an onclick passing its src to scanImg.toImgDetail, and
            // margin:auto is prepended to the first inline div style. replaceFirst reads its
            // arguments as regex and replacement, which changes nothing here as neither holds
            // special characters.
            content = content.replaceFirst("<meta", "<meta name=\"viewport\" " +
                            "content=\"width=device-width,initial-scale=1," +
                            "minimum-scale=1,maximum-scale=1," +
                            "user-scalable=no\"/><meta")
                    .replace("<img", "<img onclick=\"scanImg.toImgDetail(this.src)\"")
                    .replaceFirst("<div style=\"", "<div style=\"margin:auto;");

        }

        if (displayMode == 0 || obj.getCoverType() != 0) {
            // loadData treats the data as URL-encoded, so characters such as '%' and '#' must be
            // escaped first. A null content loads as an empty page.
            page.loadData(urlEncode(content == null ? "" : content), "text/html; charset=UTF-8", null);
        } else {
            // The file URL comes from the hash of the page's stored content, not the edited copy
            // above, with .html appended.
            page.loadUrl("file://" + FileCache.getFile(FileHasher.hash(obj.getContent()))
                    .getAbsolutePath() + ".html");
        }
    }

    /**
     * ASCII letters, digits and . - * _ pass through; every other character becomes one %XX per
     * byte of its platform default charset encoding, e.g. space gives %20 and '#' gives %23. A
     * null argument throws NullPointerException.
     */
    public static String urlEncode(String  str){
        StringBuilder sb = new StringBuilder(str.length() + 16);
        for (int i = 0; i < str.length(); i++){
            char ch = str.charAt(i);
            if ( (ch >= 'a' && ch <= 'z')
                    ||(ch >= 'A' && ch <= 'Z')
                    ||(ch >= '0' && ch <= '9')
                    ||(".-*_".indexOf(ch) > -1) ){
                sb.append(ch);
            } else{
                byte[] b = new String(new char[]{ch}).getBytes();
                for (int j = 0; j < b.length; j++){
                    sb.append('%');
                    // Masking before the shift keeps negative bytes in range, e.g. byte 0xE4 (-28)
                    // gives high digit E and low digit 4.
                    sb.append("0123456789ABCDEF".charAt((b[j] & 0xf0) >> 4));
                    sb.append("0123456789ABCDEF".charAt((b[j] & 0xf)));
                }
            }
        }
        return sb.toString();
    }
}
