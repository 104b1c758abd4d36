/*
 * Hosts a web page inside a WebView and exposes a set of named JavaScript bridge handlers, so the
 * page can open native screens, read the current user, like a post, set share content and start a
 * payment. The inner JsBridge client registers each handler, replies to the page with a fixed
 * status object and then acts, parsing the JSON argument with the small *Params helper classes.
 * For payment, the page passes order and result URLs, which are stored in payInfo. The fragment
 * then shows a pay-way dialog, and when a PayResult event or an activity result arrives it loads
 * the success or fail URL with the user's uid added. Every page that starts or finishes loading is
 * checked against UrlWhitelistChecker, and a URL that is not allowed finishes the host activity.
 */
package cn.ixbetec.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.WebViewOpenObj;
import cn.ixbetec.support.api.models.WebViewPayObj;
import cn.ixbetec.support.api.models.WebViewShareContentObj;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.BaseWebViewClient;
import cn.ixbetec.support.utils.UrlWhitelistChecker;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.pay.AliPayHelper;
import cn.ixbetec.support.utils.pay2.UnionPayHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.CommentDetailActivity;
import cn.ixbetec.ui.activities.DialogActivity;
import cn.ixbetec.ui.activities.EditBookTemplateActivity;
import cn.ixbetec.ui.activities.MineActivity;
import cn.ixbetec.ui.activities.PublishEditActivity;
import cn.ixbetec.ui.activities.ScanZBarActivity;
import cn.ixbetec.ui.activities.SearchActivity;
import cn.ixbetec.ui.activities.TimeBookDetailActivity;
import cn.ixbetec.ui.activities.TopicDetailActivity;
import cn.ixbetec.ui.activities.WeChatBookStoreActivity;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookGuideActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.wxapi.WxPayHelper;

import com.bluelinelabs.logansquare.LoganSquare;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

import java.io.IOException;
import java.net.URISyntaxException;

/**
 * android Web容器实现
 */
public class WebViewFragment extends BasePresenterFragment implements ScrollListener {


    /**
     * Bound by ButterKnife in onCreateView and hidden right away, so the web page fills the layout
     * without a native toolbar.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Parent layout of the WebView; onDestroy uses it to detach the WebView before destroying it.
     */
    @BindView(R.id.root)
    LinearLayout llRoot;

    /**
     * Page address read from the fragment arguments in onCreate, then changed in place by
     * setupWebView to carry uid and tf_app parameters.
     */
    private String url;

    /**
     * Payment details parsed from the page's payActivityXD message; the pay result paths read its
     * success and fail URLs and may rewrite them to add uid.
     */
    WebViewPayObj payInfo;

    /**
     * Bridge client created in setupWebView; it is both the WebViewClient and the registry of
     * JavaScript handlers.
     */
    private BaseWebViewClient jsBridge;

    /**
     * Created in onCreateView, shown while a payment or book-info request runs, and dismissed by
     * the result callbacks.
     */
    private TFProgressDialog progressDialog;

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Starts as an empty object, so getShareContent has a value before the page calls
     * setShareContent; each successful setShareContent replaces it.
     */
    WebViewShareContentObj shareContent = new WebViewShareContentObj();

    /**
     * Shared cached fragment: newInstance reuses it for the same URL, and onDestroy clears it so
     * the next call builds a new one.
     */
    private static WebViewFragment instance;

    /**
     * Returns the cached fragment when its "url" argument equals the requested one, else builds a
     * new fragment with that argument. For example, two calls with "/a" return the same object,
     * and a later call with "/b" replaces the cache. TextUtils.equals treats two null URLs as
     * equal.
     */
    public static WebViewFragment newInstance(String url) {
        // getArguments() is non-null here because every cached instance was given a Bundle below.
        if (instance == null || !TextUtils.equals(url, instance.getArguments().getString("url"))) {
            instance = new WebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            instance.setArguments(bundle);
        }
        return instance;
    }

    /**
     * Returns null once onDestroy has run, since the field is cleared there.
     */
    public WebView getWebView() {
        return webView;
    }

    /**
     * Handles a result from an activity that reports a "pay_result" extra. It first closes the
     * progress dialog and then, if there is result data, ensures both payInfo URLs carry uid and
     * loads the matching page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The dialog is closed even when data is null, so a result with no data still clears the
        // progress indicator.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // With no result data there is nothing to read, and the WebView stays on its current page.
        if (data == null) {
            return;
        }

        // The check is a plain substring test, so any URL with the letters uid anywhere is left as
        // is; otherwise "?uid=" or "&uid=" is added depending on whether a query already exists,
        // e.g. "/ok" becomes "/ok?uid=U" and "/ok?x=1" becomes "/ok?x=1&uid=U".
        if (!payInfo.getSuccessUrl().contains("uid")) {
            if (payInfo.getSuccessUrl().contains("?")) {
                payInfo.setSuccessUrl(payInfo.getSuccessUrl() + "&uid=" + UserPrefs.getUserUid());
            } else {
                payInfo.setSuccessUrl(payInfo.getSuccessUrl() + "?uid=" + UserPrefs.getUserUid());
            }
        }

        // Same uid rule as above, applied to the fail URL.
        if (!payInfo.getFailUrl().contains("uid")) {
            if (payInfo.getFailUrl().contains("?")) {
                payInfo.setFailUrl(payInfo.getFailUrl() + "&uid=" + UserPrefs.getUserUid());
            } else {
                payInfo.setFailUrl(payInfo.getFailUrl() + "?uid=" + UserPrefs.getUserUid());
            }
        }

        // The comparison ignores case: "success" loads the success URL, while "fail" and "cancel"
        // both load the fail URL. Any other value loads nothing.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            webView.loadUrl(payInfo.getSuccessUrl());
        } else if (str.equalsIgnoreCase("fail")) {
            webView.loadUrl(payInfo.getFailUrl());
        } else if (str.equalsIgnoreCase("cancel")) {
            webView.loadUrl(payInfo.getFailUrl());
        }

    }

    /**
     * Reads the target URL before the view exists; if no arguments were set, url stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
    }

    /**
     * Inflates the WebView layout, binds views, hides the toolbar, configures and loads the page,
     * then creates the progress dialog used by the payment and book-editor flows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_webview, container, false);
        // Binding must come before setupWebView, which uses the bound webView field.
        ButterKnife.bind(this, view);

        mToolbar.setVisibility(View.GONE);

        setupWebView();

        progressDialog = new TFProgressDialog();

        return view;
    }

    /**
     * Enables JavaScript, DOM storage, app cache and database storage, adds uid and client
     * parameters to url, installs the bridge and loads the page. It needs url to be non-null, so
     * the fragment must be created through newInstance.
     */
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The app cache is stored in the directory returned by CacheFileUtil, not in the WebView's
        // default location.
        String dir = CacheFileUtil.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(dir);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // 页面地址追加当前用户uid和客户端标识
        if (url.contains("?")) {
            // The uid goes in as the first or a following query parameter: "/page" becomes
            // "/page?uid=U&tf_app=android" and "/page?a=1" becomes
            // "/page?a=1&uid=U&tf_app=android". Because url is changed in place, each call adds
            // another pair to the stored value.
            url += "&uid=" + UserPrefs.getUserUid();
        } else {
            url += "?uid=" + UserPrefs.getUserUid();
        }

        // Added after uid, so the query always exists at this point and "&" is correct.
        url += "&tf_app=android";

        // The bridge is set as the WebViewClient before loadUrl, so the first page load already
        // goes through its whitelist checks and handlers.
        jsBridge = new JsBridge(webView);
        jsBridge.init();
        webView.setWebViewClient(jsBridge);
        webView.loadUrl(url);
    }

    /**
     * Releases the WebView: it clears cache and history, removes the view from its parent,
     * destroys it, and drops the static cache so newInstance builds a fresh fragment next time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();

            // The view is detached before destroy is called, so the destroyed WebView is no longer
            // attached to the layout.
            if (llRoot != null) {
                llRoot.removeView(webView);
            }

            webView.destroy();
            webView = null;
        }

        instance = null;
    }

    /**
     * With EventBus's default event inheritance, an Object parameter matches every posted event;
     * the body does nothing with them.
     */
    @Subscribe
    public void onEvent(Object evt) {
    }

    /**
     * Receives payment outcomes posted on EventBus and loads the result page for the channel. It
     * closes the progress dialog first, whatever the channel.
     */
    @Subscribe
    public void onEvent(PayResult result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // A result with no channel stops after the dialog is dismissed, and the WebView stays on
        // its current page.
        if (result.channel == null) {
            return;
        }

        // TB and WX share one path: both URLs get uid by the same substring rule as
        // onActivityResult, then isPaySuccess picks the success or fail URL.
        switch (result.channel) {
            case TB:
            case WX:
                if (!payInfo.getSuccessUrl().contains("uid")) {
                    if (payInfo.getSuccessUrl().contains("?")) {
                        payInfo.setSuccessUrl(payInfo.getSuccessUrl() + "&uid=" + UserPrefs.getUserUid());
                    } else {
                        payInfo.setSuccessUrl(payInfo.getSuccessUrl() + "?uid=" + UserPrefs.getUserUid());
                    }
                }

                if (!payInfo.getFailUrl().contains("uid")) {
                    if (payInfo.getFailUrl().contains("?")) {
                        payInfo.setFailUrl(payInfo.getFailUrl() + "&uid=" + UserPrefs.getUserUid());
                    } else {
                        payInfo.setFailUrl(payInfo.getFailUrl() + "?uid=" + UserPrefs.getUserUid());
                    }
                }

                webView.loadUrl(result.isPaySuccess() ? payInfo.getSuccessUrl() : payInfo.getFailUrl());
                break;
            // UPPAY always loads the fail URL as stored, without the uid step and whatever the
            // result says.
            case UPPAY:
                webView.loadUrl(payInfo.getFailUrl());
                break;
            default:
                break;
        }
    }

    /**
     * Read by the host after the page calls setShareContent; before that it is the empty default
     * object.
     */
    public WebViewShareContentObj getShareContent() {
        return shareContent;
    }

    /**
     * WebViewClient that owns every JavaScript handler. The constructor registers all handler
     * names, and the page-load overrides finish the host activity for URLs the whitelist rejects.
     */
    class JsBridge extends BaseWebViewClient {

        /**
         * The MessageHandler given to super handles messages sent without a handler name; it shows
         * the data in a toast and answers with a fixed string.
         */
        public JsBridge(WebView webview) {
            super(webview, new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Toast.makeText(getActivity(), "ObjC Received message from JS:" + data, Toast.LENGTH_LONG).show();
                    callback.onResult("Response for message from ObjC!");
                }
            });

            // init runs before any registerHandler call, so the handlers are added to a bridge
            // that is already set up.
            init();

            // Lets the page check that the bridge is present: it replies with status "1" and info
            // "success" and does nothing else.
            registerHandler("isReady", new MessageHandler() {

                @Override
                public void handle(String data, BaseWebViewClient.ResponseCallback callback) {
                    if (null != callback) {
                        org.json.JSONObject json = new org.json.JSONObject();
                        try {
                            json.put("status", "1");
                            json.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(json);
                    }
                }
            });

            // The handlers from here on reply to the page before doing their work, so the page
            // receives status "1" even if parsing or launching fails later. The reply is skipped
            // when the page passed no callback.
            registerHandler("openTimeDetail", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("openTimeDetail", "openTimeDetail got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    // Expects JSON such as {"dataId":"42"}, which opens TimeDetailActivity for id
                    // "42"; if dataId is missing, null is passed on.
                    cn.ixbetec.ui.fragments.WebViewFragment.DataParams p = new cn.ixbetec.ui.fragments.WebViewFragment.DataParams(data);
                    TimeDetailActivity.launchWithId(getActivity(), p.dataId);
                }
            });

            registerHandler("openTopicDetail", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("openTopicDetail", "openTopicDetail got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    // Same dataId argument as openTimeDetail, used to start the topic screen.
                    DataParams p = new DataParams(data);
                    TopicDetailActivity.start(getActivity(), p.dataId);
                }
            });
            registerHandler("openCommentDetail", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("openCommentDetail", "openCommentDetail got" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    // Needs both dataId and type, e.g. {"dataId":"7","type":"1"};
                    // CommentDetailActivity gets null as its last argument.
                    CommentParams p = new CommentParams(data);
                    CommentDetailActivity.launch(getActivity(), p.dataId, p.type, null);
                }
            });
            registerHandler("likeTime", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {

                    Log.d("likeTime", "likeTime got" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    // The like request goes through appComponent.praise using the page's dataId,
                    // type and operate strings; the server's info text is shown in a toast whether
                    // or not it succeeded.
                    final LikeParams p = new LikeParams(data);
                    Subscription request = appComponent.praise(p.dataId, p.type, p.operate)
                            .compose(SchedulerTransformers.io())
                            .subscribe(r -> {
                                Toast.makeText(getActivity(), r.info, Toast.LENGTH_SHORT).show();
                                if (r.success()) {
                                    // Only a successful request posts UploadHolder: type "1" maps
                                    // to 1 and any other type to 0, and operate "1" gives true, so
                                    // {"type":"1","operate":"0"} posts (1, dataId, 1, false).
                                    UploadHolder event = new UploadHolder("1".equals(p.type) ? 1 : 0, p.dataId, 1, "1".equals(p.operate));
                                    EventBus.getDefault().post(event);
                                }
                            }, e -> Toast.makeText(getActivity(), "服务器返回失败", Toast.LENGTH_SHORT).show());
                    // The subscription is registered with addSubscription so it is tracked with
                    // this fragment's other requests.
                    addSubscription(request);
                }
            });

            registerHandler("openUserDetail", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("openUserDetail", "openUserDetail got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    // The whole JSON argument is parsed as a UserObj; if parsing throws, user
                    // stays null and MineActivity is still started with null.
                    UserObj user = null;
                    try {
                        user = LoganSquare.parse(data, UserObj.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    MineActivity.start(getActivity(), user);
                }
            });

            registerHandler("postTime", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("postTime", "postTime got:" + data);
                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);
                    }
                    // Empty data opens the event publisher with an empty event id; otherwise
                    // eventId is read from JSON and is null if the key is absent.
                    if (TextUtils.isEmpty(data)) {
                        PublishEditActivity.startEventPublish(getActivity(), "");
                    } else {
                        EventParams p = new EventParams(data);
                        PublishEditActivity.startEventPublish(getActivity(), p.eventId);
                    }
                }

            });

            registerHandler("closeWebView", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("closeWebView", "closeWebView got:" + data);
                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }
                    // Marks the host activity's result as RESULT_OK before finishing it, so the
                    // caller sees a normal completion.
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            });


            registerHandler("currentUser", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("currentUser", "currentUser got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                            // Unlike the other handlers, this reply also carries userId, avatar
                            // and nickName read from UserPrefs.
                            jsonObject.put("userId", UserPrefs.getUserUid());
                            jsonObject.put("avatar", UserPrefs.getAvatar());
                            jsonObject.put("nickName", UserPrefs.getUsername());
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }
                }
            });

			// Only replies with the success status; no native action follows.
			registerHandler("initGame", new MessageHandler() {
				@Override
				public void handle(String data, ResponseCallback callback) {
					Log.d("initGame", "initGame got:" + data);

					if (null != callback) {
						org.json.JSONObject jsonObject = new org.json.JSONObject();
						try {
							jsonObject.put("status", "1");
							jsonObject.put("info", "success");
						} catch (org.json.JSONException e) {
							e.printStackTrace();
						}
						callback.onResult(jsonObject);

					}

				}
			});

			registerHandler("openBookDetail", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("openBookDetail", "openBookDetail got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);
                    }

                    // Empty data does nothing beyond the reply; otherwise dataId is passed with
                    // the fixed arguments 0 and 1.
                    if (!TextUtils.isEmpty(data)) {
                        cn.ixbetec.ui.fragments.WebViewFragment.DataParams p = new cn.ixbetec.ui.fragments.WebViewFragment.DataParams(data);
                        TimeBookDetailActivity.start(getActivity(), p.dataId, 0, 1);
                    }
                }
            });

            registerHandler("openPOD", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("openPOD", "openPOD got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    // Reads "from" as an int and authorId as a string; PodActivity gets the fixed
                    // value 2 between them.
                    if (!TextUtils.isEmpty(data)) {
                        cn.ixbetec.ui.fragments.WebViewFragment.PodParams p = new cn.ixbetec.ui.fragments.WebViewFragment.PodParams(data);
                        PodActivity.startPod(getActivity(), p.authorId, 2, p.from);
                    }
                }
            });

            registerHandler("search", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("search", "search got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    SearchActivity.start(getActivity());
                }
            });

            registerHandler("dialogList", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("dialogList", "dialogList got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }
                    // Like openUserDetail, but only for non-empty data; a parse failure still
                    // launches DialogActivity with a null user.
                    if (!TextUtils.isEmpty(data)) {
                        UserObj user = null;
                        try {
                            user = LoganSquare.parse(data, UserObj.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        DialogActivity.launch(getActivity(), user, null);
                    }
                }
            });

            registerHandler("scan", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("scan", "scan got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }
                    ScanZBarActivity.startScanZBar(getActivity());
                }
            });

			registerHandler("orders", new MessageHandler() {
				@Override
				public void handle(String data, ResponseCallback callback) {
					Log.d("orders", "orders got:" + data);

					if (null != callback) {
						org.json.JSONObject jsonObject = new org.json.JSONObject();
						try {
							jsonObject.put("status", "1");
							jsonObject.put("info", "success");
						} catch (org.json.JSONException e) {
							e.printStackTrace();
						}
						callback.onResult(jsonObject);

					}
					// Uses getContext rather than getActivity, unlike most handlers here.
					WebOrderActivity.openMyOrders(getContext());
				}
			});

			registerHandler("weChatGuide", new MessageHandler() {

				@Override
				public void handle(String data,
						ResponseCallback callback) {
					Log.d("weChatGuide", "weChatGuide got:" + data);
					if (null != callback) {
						org.json.JSONObject jsonObject = new org.json.JSONObject();
						try {
							jsonObject.put("status", "1");
							jsonObject.put("info", "success");
						} catch (org.json.JSONException e) {
							e.printStackTrace();
						}
						callback.onResult(jsonObject);
					}
					WeChatBookStoreActivity.launch(getActivity());
				}

			});

            registerHandler("openClientView", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("openClientView", "openClientView got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }
                    // Expects a WebViewOpenObj JSON whose page name is an intent URI and whose
                    // params are query-style pairs; empty data does nothing beyond the reply.
                    if (!TextUtils.isEmpty(data)) {
                        WebViewOpenObj obj = null;
                        Intent intent = null;
                        try {
                            obj = LoganSquare.parse(data, WebViewOpenObj.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            // Intent.parseUri with flags 0 turns the page name into an Intent; a
                            // URISyntaxException skips the extras and leaves intent null.
                            intent = Intent.parseUri(obj.getPageName(), 0);
                            // Clearing the selector and removing the four URI grant flags means
                            // the started activity is chosen by the parsed intent itself, and no
                            // URI read or write grants from the page's string are passed on.
                            intent.setSelector(null);
                            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                            // 参数格式为 key=value&key=value
                            String[] s = obj.getParams() == null ? new String[0] : obj.getParams().split("&");
                            if (s.length > 0) {
                                for (String str : s) {
                                    // Each pair is split on "=" and only the first two parts are
                                    // used: "a=1&b=2" adds extras a="1" and b="2", "a=b=c" adds
                                    // a="b", and "c" or "c=" is skipped because split drops
                                    // trailing empty strings, leaving one part.
                                    String[] kv = str.split("=");
                                    if (kv.length < 2) continue;
                                    String key = kv[0];
                                    String value = kv[1];
                                    intent.putExtra(key, value);
                                }
                            }
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        getActivity().startActivity(intent);
                    }
                }
            });

            registerHandler("qqBookGuide", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("qqBookGuide", "qqBookGuide got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }
                    QQPhotoBookGuideActivity.start(getActivity());
                }
            });

            registerHandler("setShareContent", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("setShareContent", "setShareContent got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);
                    }
                    // Replaces shareContent with the parsed object; if parsing throws, the
                    // previous share content stays.
                    try {
                        shareContent = LoganSquare.parse(data, WebViewShareContentObj.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            registerHandler("showMenu", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("showMenu", "showMenu got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }
                    // Asks the host activity to rebuild its options menu, so menu state can follow
                    // data the page set.
                    getActivity().invalidateOptionsMenu();
                }
            });

            registerHandler("payActivityXD", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    // payInfo is first set to a fresh object; if parsing throws, that empty object
                    // remains and the pay dialog is not shown.
                    try {
                        payInfo = new WebViewPayObj();
                        payInfo = LoganSquare.parse(data, WebViewPayObj.class);
                        showPayDialog();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            registerHandler("editBookCover", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("editBookCover", "editBookCover got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);
                    }

                    // Reads only dataId and calls openBookEditor with the fixed strings "0" and
                    // "1".
                    DataParams p = new DataParams(data);
					openBookEditor(p.dataId, "0", "1");
                }
			});
            registerHandler("openMineBook", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("openMineBook", "openMineBook got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);
                    }

                    DataParams p = new DataParams(data);
                    PreviewTimeBookActivity.startWithId(getActivity(), p.dataId, 0);
                }
            });

            registerHandler("postTimeToBook", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Log.d("postTimeToBook", "postTimeToBook got:" + data);

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }

                    // Reads dataId and bookName; either is null if its key is missing, and the
                    // publisher is started with the fixed value 0 first.
                    PublishParams p = new PublishParams(data);
                    PublishEditActivity.startPublishWithTitle(getActivity(), 0, p.dataId, p.bookName);
                }
            });

            registerHandler("createTimeBook", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {

                    if (null != callback) {
                        org.json.JSONObject jsonObject = new org.json.JSONObject();
                        try {
                            jsonObject.put("status", "1");
                            jsonObject.put("info", "success");
                        } catch (org.json.JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onResult(jsonObject);

                    }
                    CreateTimeBookActivity.start(getActivity());
                }
            });

            // Shows the data in a long toast and answers with a fixed string; the callback is used
            // without a null check.
            registerHandler("testObjcCallback", new MessageHandler() {
                @Override
                public void handle(String data, ResponseCallback callback) {
                    Toast.makeText(getActivity(), "testObjcCallback called:" + data, Toast.LENGTH_LONG).show();
                    callback.onResult("Response from testObjcCallback!");
                }
            });
            // Sent from the constructor, before the WebView has loaded a page; the response is
            // shown in a long toast.
            send("A string sent from java before Webview has loaded.", new ResponseCallback() {
                @Override
                public void onResult(Object data) {
                    Toast.makeText(getActivity(), "java got response! :" + data, Toast.LENGTH_LONG).show();
                }
            });
            try {
                // Calls the page's testJavascriptHandler with {"foo":"before ready"}; the
                // JSONException catch is required by the JSONObject constructor's checked
                // exception.
                callHandler("testJavascriptHandler", new org.json.JSONObject("{\"foo\":\"before ready\" }"), new ResponseCallback() {
                    @Override
                    public void onResult(Object data) {
                        Toast.makeText(getActivity(), "ObjC call testJavascriptHandler got response! :" + data, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the pay-way dialog for the order in payInfo; the chosen way starts the matching
         * pay helper while the progress dialog stays up until a result path dismisses it.
         */
        private void showPayDialog() {
            progressDialog.setDefaultMessage(getString(R.string.begin_payoff));

			SelectPayWayDialog payWayDialog = new SelectPayWayDialog(2);
            payWayDialog.setPayWayListener(new SelectPayWayDialog.PayWayListener() {
                @Override
                public void onPayWaySelected(int from) {
                    // The pay-way dialog is closed before the progress dialog opens, so only one
                    // dialog is shown at a time.
                    payWayDialog.dismiss();
                    progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                    switch (from) {
                        case 1://支付宝
                            Subscription request = new AliPayHelper()
                                    .pay(payInfo.getOrderId(), getActivity());
                            // The AliPayHelper request is tracked through addSubscription; case 4
                            // tracks the UnionPayHelper request the same way.
                            addSubscription(request);
                            break;
                        case 2://微信
                            // WxPayHelper gets the order id, the user uid and the fixed string
                            // "1"; no Subscription is tracked for this case.
                            new WxPayHelper(getActivity(), payInfo.getOrderId(), UserPrefs.getUserUid(), "1").startWxPay();
                            break;
                        case 4://银联
                            request = new UnionPayHelper()
                                    .startUnionPay(payInfo.getOrderId(), getActivity());
                            addSubscription(request);
                            break;
                        // For any other value no payment starts, and the progress dialog shown
                        // above stays open until onActivityResult or a PayResult event dismisses
                        // it.
                        default:
                            break;
                    }
                }

                @Override
                public void onCancel() {

                    payWayDialog.dismiss();
                }
            });
            // Both dialogs use the tag "dialog" in the activity's fragment manager.
            payWayDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        }

        /**
         * Delegates unchanged to BaseWebViewClient, so URL interception follows the base client's
         * rules.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }

		/**
		 * Fetches book info for dataId through appComponent.getPodBookInfo and opens
		 * EditBookTemplateActivity on success, or shows the server's info text otherwise.
		 * String.valueOf leaves a non-null string as it is; a null one becomes the text "null".
		 */
		public void openBookEditor(String dataId, String type, String pdfStyle) {
			progressDialog.show(getActivity().getSupportFragmentManager(),
					"dialog");
			Subscription request = appComponent
					.getPodBookInfo(dataId, String.valueOf(type),
							String.valueOf(pdfStyle))
					.compose(SchedulerTransformers.io())
					.subscribe(r -> {
						// The progress dialog is dismissed on both the success and error paths
						// before any screen or toast is shown.
						progressDialog.dismiss();
						if (r.success()) {
							EditBookTemplateActivity.start(getActivity(),
									r.getBookInfo());
						} else {
							Toast.makeText(getActivity(), r.info,
									Toast.LENGTH_SHORT).show();
						}
					}, e -> {
						progressDialog.dismiss();
						Toast.makeText(getActivity(), "服务器返回失败",
								Toast.LENGTH_SHORT).show();
					});
			addSubscription(request);
		}

        /**
         * Only a whitelisted URL gets the base handling and the injected script; any other URL
         * finishes the host activity.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (UrlWhitelistChecker.isAllowedUrl(url)) {
                super.onPageFinished(view, url);
	        // The injected script uses the page's own $ function to hide every element with class
	        // active-btn once the document is ready, through the base client's mWebView.
	        mWebView.loadUrl("javascript: $(document).ready((function(){$(\".active-btn\").hide();})());");
            } else {
                // finish() closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        }

        /**
         * Checks the whitelist as soon as loading starts, after the base handling, so a rejected
         * URL ends the activity before the page finishes.
         */
        @Override
        public void onPageStarted(WebView view, String s, Bitmap bitmap) {
            super.onPageStarted(view, s, bitmap);

            if (!UrlWhitelistChecker.isAllowedUrl(s)) {
                getActivity().finish();
            }
        }
    }

    // 解析JS传入的JSON参数
    class DataParams {
        /**
         * Null when the JSON has no dataId key or the text is not a JSON object.
         */
        public String dataId;
        /**
         * Kept for subclasses, which read their extra keys from the same parsed object.
         */
        public org.json.JSONObject json;

        /**
         * Parsing errors are only printed: for text that is not a JSON object, both fields stay
         * null; for JSON without dataId, json is set and dataId stays null.
         */
        public DataParams(String s) {
            try {
                json = new org.json.JSONObject(s);
                dataId = json.getString("dataId");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds bookName to dataId for postTimeToBook; a missing bookName leaves it null.
     */
    class PublishParams extends DataParams {
        public String bookName;

        public PublishParams(String s) {
            super(s);

            try {
                bookName = json.getString("bookName");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the comment type string to dataId for openCommentDetail.
     */
    class CommentParams extends DataParams {
        public String type;

        public CommentParams(String s) {
            super(s);

            try {
                type = json.getString("type");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stands alone rather than extending DataParams because the publish argument uses the key
     * eventId instead of dataId; a missing key leaves eventId null.
     */
    class EventParams {
        public String eventId;

        public EventParams(String s) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(s);
                eventId = json.getString("eventId");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Adds the type and operate strings used by likeTime.
     */
    class LikeParams extends DataParams {
        public String type;
        public String operate;

        public LikeParams(String s) {
            super(s);

            // Both reads share one try, so if type is missing, operate is not read and both stay
            // null.
            try {
                type = json.getString("type");
                operate = json.getString("operate");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Carries the int from and the string authorId used by openPOD.
     */
    class PodParams extends DataParams {
        public int from;
        public String authorId;

        public PodParams(String s) {
            super(s);

            // getInt also accepts a numeric string such as "3"; if from is missing or not a
            // number, the later reads are skipped and authorId stays null.
            try {
                from = json.getInt("from");
                authorId = json.getString("authorId");
                json.getString("coverImage");
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
