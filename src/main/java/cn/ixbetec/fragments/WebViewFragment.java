/*
 * Hosts a payment page in a WebView that is created in code, added to the root layout, and given a
 * URL tagged with the current user id. getInstance hands out one cached instance until onDestroy
 * clears it. When an OrderRefreshEvent with pay type TB or WX arrives, the view loads payObj's
 * success or failure URL, after tagging those URLs with the user id too.
 */
package cn.ixbetec.fragments;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.Subscribe;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.api.models.WebViewPayObj;
import cn.ixbetec.api.models.WebViewShareContentObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.common.utils.FileCache;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.OrderRefreshEvent;
import cn.ixbetec.events.PayType;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.BaseWebViewClient;
import cn.ixbetec.utils.UserPrefs;

/**
 * 微信支付或者淘宝支付处理的页面
 */
public class WebViewFragment extends BaseFragment implements ActionCallback {

    private static WebViewFragment instance;

    @Bind(R.id.llRoot)
    LinearLayout llRoot;
    @Bind(R.id.mToolbar)
    Toolbar mToolbar;
    WebViewShareContentObj shareContent = new WebViewShareContentObj();
    WebView webView;
    private String url;
    // 订单参数对象
    WebViewPayObj payObj;

    private BaseWebViewClient webViewClient;

    TFProgressDialog progressDialog;

    /**
     * The url argument is used only when no instance is cached. getInstance("a") followed by
     * getInstance("b") returns the same fragment, still holding "a", until onDestroy resets
     * instance.
     */
    public static WebViewFragment getInstance(String url) {
        if (instance == null) {
            instance = new WebViewFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            instance.setArguments(args);
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.bind(this, view);
        mToolbar.setVisibility(View.GONE);

        // 动态添加webView
        webView = new WebView(getActivity());
        llRoot.addView(webView);
        initWebView();

        progressDialog = new TFProgressDialog();
        return view;
    }

    /**
     * 设置webView
     */
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true); // 使用HTML5本地存储
        String apppath = FileCache.getAppCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(apppath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);

        // 拼接uid
        if (url.contains("?")) {
            // url must be non-null here. The user id is appended with & if a query already exists,
            // otherwise with ?: ".../pay" becomes ".../pay?uid=7", and ".../pay?a=1" becomes
            // ".../pay?a=1&uid=7".
            url = url + "&uid=" + UserPrefs.getUserId();
        } else {
            url = url + "?uid=" + UserPrefs.getUserId();
        }

        webView.loadUrl(url);

        //设置WebViewClient
        webViewClient = new FragmentWebViewClient(this, webView);

        webViewClient.setup();
        webView.setWebViewClient(webViewClient);
    }

    @Subscribe
    public void onEvent(Object obj) {
    }

    /**
     * 支付结果事件回调
     */
    @Subscribe
    public void onEvent(OrderRefreshEvent event) {
        // The dialog is dismissed for every OrderRefreshEvent, even for pay types that are then
        // ignored.
        if (progressDialog != null)
            progressDialog.dismiss();
        if (event.payType == PayType.TB || event.payType == PayType.WX) {
            // The "uid" substring check stops a second event from appending the id again. payObj
            // must already be set when a TB or WX event arrives, or this line throws.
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
            // 根据结果跳转到指定页面
            webView.loadUrl(event.isSuccess() ? payObj.getSuccessUrl() : payObj.getFailUrl());
        }
    }

    public WebViewShareContentObj getShareContent() {
        return shareContent;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cache and history are cleared, and the view is detached from llRoot before destroy(),
        // because a WebView should not be destroyed while still attached to a parent. The field is
        // then nulled, so getWebView returns null.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            if (llRoot != null)
                llRoot.removeView(webView);
            webView.destroy();
            webView = null;
        }

        // Clearing the static reference lets the next getInstance call build a new fragment with
        // the URL it is given.
        instance = null;
    }
}
