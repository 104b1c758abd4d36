/*
 * Shows a web page in a WebView that is built in code and placed under the toolbar in the root
 * layout, with JavaScript, DOM storage and app cache turned on and the user id added to the URL.
 * The static starters pass URL, title, request code and menu flag as intent extras, and onCreate
 * reads them back. Subscribe handlers react to events: they reload on a type 2 book deletion,
 * change the title, and after a payment load the success or fail page from payObj. Back and home
 * first step back through the page history and finish only once it is empty, setting RESULT_OK
 * when a request code was given.
 */
package cn.ixbetec.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.Subscribe;

import cn.ixbetec.R;
import cn.ixbetec.api.models.WebViewPayObj;
import cn.ixbetec.api.models.WebViewShareContentObj;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.events.BookDeleteEvent;
import cn.ixbetec.events.OrderRefreshEvent;
import cn.ixbetec.events.PayType;
import cn.ixbetec.events.TitleChangeEvent;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.common.utils.ResourceUtils;
import cn.ixbetec.dialogs.SelectPayWayDialog;
import cn.ixbetec.dialogs.ShareDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.TFWebViewClient;
import cn.ixbetec.utils.UserPrefs;
import com.wbtech.ums.UmsAgent;

/**
 * web view activity
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseAppCompatActivity implements ActionCallback {
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * Created in onCreate, then destroyed and set to null in onDestroy.
     */
    WebView webView;
    ActionBar actionBar;
    TFProgressDialog progressDialog;
    /**
     * url holds the address as loaded, including the added uid parameter, and share() falls back
     * to it for the link.
     */
    private String title, url;
    /**
     * -1 means no result was requested; any other value makes back and home set RESULT_OK before
     * finishing.
     */
    private int reqCode;
    /**
     * Starts empty, so share() uses the default title, text, icon and link for each field that
     * stays empty.
     */
    WebViewShareContentObj shareContent = new WebViewShareContentObj();
    boolean showMenu = true;
    /**
     * The OrderRefreshEvent handler reads the success and fail URLs from this object.
     */
    WebViewPayObj payObj;
    private TFWebViewClient webViewClient;

    /**
     * Passing -1 as the request code makes startForResult call plain startActivity, with the share
     * menu shown.
     */
    public static void start(Context context, String url, String title) {
        startForResult(context, url, title, -1, true);
    }

    /**
     * No reqCode extra is written here, so onCreate reads the default -1 and no result is set on
     * exit.
     */
    public static void startWithMenu(Context context, String url, String title, boolean showShareMenu) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("isShowMenu", showShareMenu);
        context.startActivity(intent);
    }

    /**
     * A reqCode other than -1 requires context to be an Activity, because it is cast in order to
     * start for a result.
     */
    public static void startForResult(Context context, String url, String title, int reqCode, boolean showMenu) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("reqCode", reqCode);
        intent.putExtra("isShowMenu", showMenu);
        if (reqCode != -1) {
            ((Activity) context).startActivityForResult(intent, reqCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();

        // Reads the extras back under the keys the static starters use; a missing reqCode becomes
        // -1 and a missing menu flag becomes true.
        url = getIntent().getStringExtra("webview_url");
        title = getIntent().getStringExtra("webview_title");
        reqCode = getIntent().getIntExtra("reqCode", -1);
        showMenu = getIntent().getBooleanExtra("isShowMenu", true);

        // The view fills llRoot in both width and height, which is why onDestroy removes it from
        // llRoot before destroying it.
        webView = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        llRoot.addView(webView);

        webView.getSettings().setJavaScriptEnabled(true);
        //H5存储必须要有这句话
        webView.getSettings().setDomStorageEnabled(true);
        // The app cache is stored under FileCache's cache directory.
        String appCacheDir = FileCache.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        //动态设置title
        actionBar.setTitle(title);
        // Adds uid with & when a query already exists and with ? otherwise, e.g. a.html becomes
        // a.html?uid=42 and a.html?x=1 becomes a.html?x=1&uid=42.
        if (url.contains("?")) {
            url += "&uid=" + UserPrefs.getUserId();
        } else {
            url += "?uid=" + UserPrefs.getUserId();
        }
        // setup() runs before the client is attached; the client, the chrome client and the
        // download listener all receive this activity.
        webViewClient = new WebViewActivityClient(this, webView);
        webViewClient.setup();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebViewActivityChromeClient(this));
        webView.setDownloadListener(new WebViewActivityDownloadListener(this));

        webView.loadUrl(url);
        // Asks for onPrepareOptionsMenu to run again, so the share item follows the showMenu value
        // read from the intent.
        invalidateOptionsMenu();
        // showPayWayDialog sets this dialog's message, and the OrderRefreshEvent handler dismisses
        // it.
        progressDialog = new TFProgressDialog();
    }

    @Subscribe
    public void onEvent(Object event2) {

    }


    @Subscribe
    public void onEvent(BookDeleteEvent event) {
        // Only deletions of type 2 reload the current page.
        if (event != null && event.type == 2) {
            webView.reload();
        }
    }


    /**
     * Opens the pay-way chooser with argument 2 and passes this activity and the dialog to
     * WebViewPayWayListener; the loading message is set on progressDialog, but the dialog is not
     * shown here.
     */
    final void showPayWayDialog() {
        //支付统计
        UmsAgent.b(WebViewActivity.this, "immediately_pay");
        progressDialog.setMessage(getString(R.string.loading));
        SelectPayWayDialog dialog = new SelectPayWayDialog(2);
        dialog.setPayWayListener(new WebViewPayWayListener(this, dialog));
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    @Subscribe
    public void onEvent(OrderRefreshEvent event) {
        // The progress dialog is dismissed on every order refresh, but only TB and WX payments
        // change the page.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (event.payType == PayType.TB || event.payType == PayType.WX) {
            // A result URL gets the uid only when it does not already contain the text uid, joined
            // with & or ? as in onCreate; e.g. pay/fail becomes pay/fail?uid=42 and is loaded when
            // isSuccess is false.
            if (!payObj.getSuccessUrl().contains("uid")) {
                if (payObj.getSuccessUrl().contains("?")) {
                    payObj.setSuccessUrl(payObj.getSuccessUrl() + "&uid=" + UserPrefs.getUserId());
                } else {
                    payObj.setSuccessUrl(payObj.getSuccessUrl() + "?uid=" + UserPrefs.getUserId());
                }
            }
            if (!payObj.getFailUrl().contains("uid")) {
                if (payObj.getFailUrl().contains("?")) {
                    payObj.setFailUrl(payObj.getFailUrl() + "&uid=" + UserPrefs.getUserId());
                } else {
                    payObj.setFailUrl(payObj.getFailUrl() + "?uid=" + UserPrefs.getUserId());
                }
            }
            webView.loadUrl(event.isSuccess() ? payObj.getSuccessUrl() : payObj.getFailUrl());
        }
    }

    @Subscribe
    public void onEvent(TitleChangeEvent event) {
        // A null or empty title is ignored, so the current title stays.
        if (!TextUtils.isEmpty(event.title)) {
            actionBar.setTitle(event.title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and share are handled here; any other item goes to the superclass.
        boolean consume = true;
        if (item.getItemId() == android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if (reqCode != -1) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        } else if (item.getItemId() == R.id.share_action) {
            share();
        } else {
            consume = super.onOptionsItemSelected(item);
        }
        return consume;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (reqCode != -1) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        webView.resumeTimers();

        UmsAgent.c(this, "Discovery| |" + this.getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.pauseTimers();

        UmsAgent.b(this);
    }

    @Override
    protected void onDestroy() {
        // Clears cache and history and detaches the view before destroying it; setting the field
        // to null makes a second call skip this block.
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            llRoot.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    private void share() {
        final String url;
        // An empty share field falls back to a default: the link to the loaded url, the title and
        // text to a fixed phrase, and the icon to the default thumbnail's resource URI. The link
        // is always added to the end of the text after a space.
        if (TextUtils.isEmpty(shareContent.getUrl())) {
            url = this.url;
        } else {
            url = shareContent.getUrl();
        }
        new ShareDialog(this).share(TextUtils.isEmpty(shareContent.getTitle()) ? "参与云帆活动，赢取免费出书福利，召唤小伙伴一起来" : shareContent.getTitle(),
                TextUtils.isEmpty(shareContent.getContent()) ? "参与云帆活动，赢取免费出书福利，召唤小伙伴一起来 " + url : shareContent.getContent() + " " + url,
                TextUtils.isEmpty(shareContent.getIcon()) ? ResourceUtils.getResourceUri(this, R.drawable
                        .icon_default_share_thumb) : shareContent.getIcon(), url);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared and rebuilt each time, so the share item appears only while showMenu
        // is true; returning true shows the menu even when it is empty.
        menu.clear();
        MenuInflater inflater = getMenuInflater();
        if (showMenu) {
            inflater.inflate(R.menu.menu_share, menu);
        }
        return true;
    }

}
