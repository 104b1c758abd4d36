/*
 * Shows a web page chosen by intent extras in an X5 (com.tencent.smtt) WebView and lets the page
 * call into the app through named JavaScript handlers that open native screens, call the server or
 * start payment. onCreate reads the URL, title, request code and menu flag, then sets up the view.
 * It installs JsBridgeClient as the WebViewClient, adds a chrome client for file picking and a
 * download listener, and loads the page. The handlers share fields with the activity:
 * setShareContent fills shareContent for the share menu, showMenu drives the options menu, and
 * payActivityXD stores payObj. onActivityResult or the PayResult event later use payObj to load a
 * success or fail page. File picks go through openFileChooser and come back in onActivityResult,
 * which completes whichever upload callback is pending.
 */
package cn.ixbetec.ui.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.event.IdNameHolder;
import cn.ixbetec.event.IntStringHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.UserObj;
import cn.ixbetec.support.api.models.WebViewOpenObj;
import cn.ixbetec.support.api.models.WebViewPayObj;
import cn.ixbetec.support.api.models.WebViewShareContentObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BaseWebViewClient;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UrlWhitelistChecker;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.pay.AliPayHelper;
import cn.ixbetec.support.utils.pay2.UnionPayHelper;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.book.CreateTimeBookActivity;
import cn.ixbetec.ui.book.PreviewTimeBookActivity;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.order.WebOrderActivity;
import cn.ixbetec.ui.order.event.PayResult;
import cn.ixbetec.ui.order.views.SelectPayWayDialog;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.qqbook.QQPhotoBookGuideActivity;
import cn.ixbetec.ui.times.timedetail.TimeDetailActivity;
import cn.ixbetec.wxapi.WxPayHelper;

import com.bluelinelabs.logansquare.LoganSquare;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that hosts the bridged web view. Its fields are protected and onCreate tests `this
 * instanceof WebOrderActivity`, so subclasses share this setup and its handlers.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BasePresenterAppCompatActivity implements ScrollListener {


    /**
     * Starts as an empty object, so the share dialog uses its built-in title, text and launcher
     * icon until the page calls setShareContent. That handler replaces the whole object, and a
     * failed parse leaves the previous value in place.
     */
    protected WebViewShareContentObj shareContent = new WebViewShareContentObj();
    /**
     * Defaults to true. onCreate overwrites it from the "isShowMenu" extra and the showMenu bridge
     * handler sets it later. onPrepareOptionsMenu reads it each time the menu is rebuilt.
     */
    protected boolean showMenu = true;
    @BindView(R.id.webView)
    protected WebView webView;
    /**
     * Stays null until the page calls payActivityXD. onActivityResult skips all payment handling
     * while it is null, and onEvent(PayResult) reads its success and fail URLs.
     */
    protected WebViewPayObj payObj;
    /**
     * Taken from the "webview_title" extra and shown in the action bar. onPause compares it with
     * four string resources to choose which stay-time record to write.
     */
    protected String pageTitle;
    /**
     * Cached in onCreate so the changeTitle handler can update the title from a bridge callback.
     */
    protected ActionBar actionBar;
    @BindView(R.id.root)
    LinearLayout llRoot;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    //文件选择
    ValueCallback<Uri[]> filePathCallback;

    /**
     * The single JsBridgeClient created in onCreate. It is both the WebViewClient and the owner of
     * every registered JavaScript handler.
     */
    private BaseWebViewClient bridgeClient;
    /**
     * URL from the "webview_url" extra. It is loaded first and also serves as the share link when
     * the page has not supplied one.
     */
    private String initialUrl;
    /**
     * Created only at the end of onCreate's normal branch, so it is null in the
     * compatibility-dialog branch. That is why onActivityResult and onEvent(PayResult) check it
     * before dismissing.
     */
    private TFProgressDialog progressDialog;
    /**
     * The "reqCode" extra, where -1 means the screen was not started for a result. The
     * onActivityResult parameter of the same name shadows this field inside that method.
     */
    private int requestCode;
    /**
     * Single-Uri upload callback from the older openFileChooser entry point. onActivityResult
     * answers it only when filePathCallback is null.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * File URI that the camera apps are told to write to. It is set before the chooser starts so
     * it can be returned when the result carries no content URI.
     */
    private Uri cameraImageUri;

    /**
     * Request code for the image chooser. onActivityResult compares against it to run the upload
     * branch, while the payment branch below that runs for any request code.
     */
    int fileChooserRequestCode = 1;

    /**
     * 调起支付选择
     */
    private void showPayDialog() {
        // The message is set before the pay-way dialog appears, so the progress dialog already
        // shows it when a payment way is picked.
        progressDialog.setDefaultMessage(getString(R.string.begin_payoff));
        // The argument 2 is passed to SelectPayWayDialog as is.
        SelectPayWayDialog payDialog = new SelectPayWayDialog(2);
        payDialog.setPayWayListener(new SelectPayWayDialog.PayWayListener() {
            @Override
            public void onPayWaySelected(int payWay) {
                // The selection dialog closes first, then the progress dialog covers the wait
                // until onActivityResult or onEvent(PayResult) dismisses it.
                payDialog.dismiss();
                progressDialog.show(getSupportFragmentManager(), "dialog");
                // payWay 2 goes to WxPayHelper, 1 to AliPayHelper and 4 to UnionPayHelper, each
                // with payObj's order id. Any other value starts no payment but leaves the
                // progress dialog showing.
                switch (payWay) {

                    case 2://微信支付
                        // Passes the order id, the current user uid and the fixed string "1". This
                        // helper returns no subscription to track.
                        new WxPayHelper(WebViewActivity.this, payObj.getOrderId(), UserPrefs.getUserUid(), "1").startWxPay();
                        break;

                    case 1://支付宝支付
                        // The returned subscription goes to addSubscription so it is managed with
                        // the activity's other subscriptions.
                        rx.Subscription aliPaySubscription = new AliPayHelper().pay(payObj.getOrderId(), WebViewActivity.this);
                        addSubscription(aliPaySubscription);
                        break;
                    case 4://银联支付
                        rx.Subscription unionPaySubscription = new UnionPayHelper().startUnionPay(payObj.getOrderId(), WebViewActivity.this);
                        // startUnionPay can return null, and only a non-null subscription is
                        // registered.
                        if (unionPaySubscription != null) addSubscription(unionPaySubscription);
                        break;
                }
            }

            @Override
            public void onCancel() {
                payDialog.dismiss();
            }
        });
        payDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * 弹出分享
     */
    private void showShareDialog() {
        // Prefers the page-supplied share URL and falls back to initialUrl when it is empty.
        String url = TextUtils.isEmpty(shareContent.getUrl()) ? initialUrl : shareContent.getUrl();
        ShareDialog shareDialog = new ShareDialog(this);
        // Title, text and icon each fall back separately when empty. The text always ends with a
        // space and the URL. For example, title "A" with empty content gives title "A" and the
        // fixed promo text plus " " plus url. The fallback icon is the launcher icon saved through
        // BitmapSaver.
        shareDialog.showShareDefault(TextUtils.isEmpty(shareContent.getTitle()) ? "参与记忆书屋活动，赢取免费出书福利，召唤小伙伴一起来" : shareContent.getTitle(), TextUtils.isEmpty(shareContent.getContent()) ? "参与记忆书屋活动，赢取免费出书福利，召唤小伙伴一起来" + " " + url : shareContent.getContent() + " " + url, TextUtils.isEmpty(shareContent.getIcon()) ? BitmapSaver.saveResourceImage(this, R.mipmap.ic_launcher) : shareContent.getIcon(), url);
    }


    private void openFileChooser() {
        // Camera output goes into a "MyApp" folder under the public Pictures directory, which is
        // created on first use.
        File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MyApp");
        if (!imageStorageDir.exists()) {
            imageStorageDir.mkdirs();
        }
        // Names the photo IMG_ followed by the current milliseconds and .jpg, so each chooser
        // launch gets a new file name.
        File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        // Stored in the field before the chooser starts because the camera writes to this path and
        // returns no data URI. onActivityResult and handleFileChooserResult hand this URI back in
        // that case.
        cameraImageUri = Uri.fromFile(file);
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        // One explicit capture intent is built for every activity that handles
        // ACTION_IMAGE_CAPTURE, each pinned to its package and component and given EXTRA_OUTPUT.
        // This lets the chooser list camera apps next to the gallery.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            cameraIntents.add(intent);
        }

        // The base intent picks any openable image. The camera intents are added through
        // EXTRA_INITIAL_INTENTS as extra choices.
        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        final Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[]{}));
        startActivityForResult(chooserIntent, fileChooserRequestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Passes the result to the superclass first, then handles file-chooser results and payment
        // results in turn.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == fileChooserRequestCode) {
            // With no upload callback pending the method returns at once. This also skips the
            // progress-dialog dismissal and payment handling below for chooser results.
            if (null == uploadMessage && filePathCallback == null) {
                return;
            }

            // Null when the user cancelled or the result has no intent, for example after a camera
            // capture that wrote to EXTRA_OUTPUT.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The array callback from onShowFileChooser wins, and its full result handling is in
            // handleFileChooserResult.
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                Log.e("result", "" + result);
                // For the single-Uri callback, a null result, whether from the camera or from a
                // cancel, hands back cameraImageUri. Otherwise the picked URI is returned. In both
                // cases the callback is cleared so it is answered only once.
                if (result == null) {
                    uploadMessage.onReceiveValue(cameraImageUri);
                    uploadMessage = null;
                    Log.e("imageUri", "" + cameraImageUri);
                } else {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        }

        // Any returning result closes the progress dialog opened when a payment way was chosen.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Payment handling needs both a result intent and a payObj set earlier by payActivityXD.
        if (intent == null || payObj == null) {
            return;
        }

        // Appends the user uid unless the URL already contains "uid" anywhere. For example,
        // "pay/ok" becomes "pay/ok?uid=U" and "pay/ok?a=1" becomes "pay/ok?a=1&uid=U". Because the
        // result is written back into payObj, later calls do not append it again.
        if (!payObj.getSuccessUrl().contains("uid")) {
            if (payObj.getSuccessUrl().contains("?")) {
                payObj.setSuccessUrl(payObj.getSuccessUrl() + "&uid=" + UserPrefs.getUserUid());
            } else {
                payObj.setSuccessUrl(payObj.getSuccessUrl() + "?uid=" + UserPrefs.getUserUid());
            }
        }
        if (!payObj.getFailUrl().contains("uid")) {
            if (payObj.getFailUrl().contains("?")) {
                payObj.setFailUrl(payObj.getFailUrl() + "&uid=" + UserPrefs.getUserUid());
            } else {
                payObj.setFailUrl(payObj.getFailUrl() + "?uid=" + UserPrefs.getUserUid());
            }
        }


        // Reads the "pay_result" extra from the returned bundle. "success" loads the success URL,
        // "fail" and "cancel" both load the fail URL, and any other value loads nothing.
        Bundle bundle = intent.getExtras();
        String paySuccess = bundle.getString("pay_result");

        if (paySuccess.equalsIgnoreCase("success")) {
            webView.loadUrl(payObj.getSuccessUrl());
        } else if (paySuccess.equalsIgnoreCase("fail")) {// 处理交易失败结果
            webView.loadUrl(payObj.getFailUrl());
        } else if (paySuccess.equalsIgnoreCase("cancel")) {// 处理用户取消支付时返回的内容
            webView.loadUrl(payObj.getFailUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // With history in the web view, the page's own goBack() script runs instead of native back
        // navigation. The page can close the screen through the goBackResult handler.
        if (webView.canGoBack()) {
            webView.loadUrl("javascript:goBack()");
        } else {
            // RESULT_OK is reported only when the screen was started for a result, meaning
            // requestCode is not -1.
            if (requestCode != -1) {
                setResult(RESULT_OK);
            }
            finish();
        }

    }

    /**
     * WebViewClient that registers every JavaScript-callable action by name. Every handler except
     * openHardwareAccelerated first responds with {"status":"1","info":"success"} when a callback
     * is given, and only then acts. The page therefore gets a success reply even if parsing the
     * data or starting the action fails afterwards.
     */
    class JsBridgeClient extends BaseWebViewClient {
        public JsBridgeClient(WebView webView) {
            // The JsHandler given to the superclass shows the raw message in a long toast and
            // responds with a fixed string.
            super(webView, new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Toast.makeText(WebViewActivity.this, "ObjC Received message from JS:" + data, Toast.LENGTH_LONG).show();
                    callback.respond("Response for message from ObjC!");
                }
            });

            // Registration happens once here in the constructor. onCreate also calls
            // registerDefaultHandler on the same client after constructing it.
            registerDefaultHandler();//web->native

            //isReady 返回状态
            this.registerHandler("isReady", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                }
            });

            // 时光详情
            this.registerHandler("openTimeDetail", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("openTimeDetail", "openTimeDetail got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // DataParams reads "dataId" from the JSON data, and a missing key or invalid
                    // JSON leaves dataId null before it is passed on.
                    DataParams dp=new DataParams(data);
                    TimeDetailActivity.launchWithId(WebViewActivity.this,dp.dataId);
                }
            });

            // 话题详情
            this.registerHandler("openTopicDetail", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("openTopicDetail", "openTopicDetail got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // Topic detail is opened with the "dataId" field in the same way as time
                    // detail.
                    DataParams dataParams = new DataParams(data);
                    TopicDetailActivity.start(WebViewActivity.this, dataParams.dataId);
                }
            });

            // 评论详情
            this.registerHandler("openCommentDetail", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("openCommentDetail", "openCommentDetail got" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // The comment screen receives both "dataId" and "type", plus null as its last
                    // argument.
                    CommentParams commentParams = new CommentParams(data);
                    CommentDetailActivity.launch(WebViewActivity.this, commentParams.dataId, commentParams.type, null);
                }
            });

            //点赞
            this.registerHandler("likeTime", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("likeTime", "likeTime got" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // LikeParams supplies dataId, type and operate for the praise request, which
                    // runs on the io scheduler. The server's info text is always toasted. Only a
                    // successful reply posts an UploadHolder, with 1 when type is "1" and 0
                    // otherwise, the dataId, 1, and whether operate equals "1".
                    LikeParams likeParams = new LikeParams(data);
                    rx.Subscription subscription = appComponent.praise(likeParams.dataId, likeParams.type, likeParams.operate)
                            .compose(SchedulerTransformers.io())
                            .subscribe(tfTimeFlowResponse -> {
                                Toast.makeText(WebViewActivity.this, tfTimeFlowResponse.info, Toast.LENGTH_SHORT).show();
                                if (tfTimeFlowResponse.success()) {
                                    //点赞成功发广播给列表进行刷新
                                    EventBus.getDefault().post(new UploadHolder("1".equals(likeParams.type) ? 1 : 0, likeParams.dataId, 1,  "1".equals(likeParams.operate)));
                                }
                            }, throwable -> Toast.makeText(WebViewActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show());
                    // The request's subscription is registered like the payment subscriptions.
                    addSubscription(subscription);
                }
            });

            //用户个人页
            this.registerHandler("openUserDetail", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("openUserDetail", "openUserDetail got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    UserObj userObj = null;
                    try {
                        // The data is parsed as a UserObj. On IOException userObj stays null and
                        // MineActivity.start is still called with null.
                        userObj = LoganSquare.parse(data, UserObj.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    MineActivity.start(WebViewActivity.this, userObj);
                }
            });

            // 发时光
            this.registerHandler("postTime", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("postTime", "postTime got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // With empty data the publish screen gets an empty event id; otherwise the id
                    // comes from the "eventId" field.
                    if(TextUtils.isEmpty(data)){
                        PublishEditActivity.startEventPublish(WebViewActivity.this, "");
                    }else{
                        EventParams eventParams = new EventParams(data);
                        PublishEditActivity.startEventPublish(WebViewActivity.this, eventParams.eventId);
                    }

                }
            });

            // 关闭webView
            this.registerHandler("closeWebView", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("closeWebView", "closeWebView got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // Sets RESULT_OK regardless of requestCode, unlike onBackPressed, and then
                    // closes the screen.
                    setResult(RESULT_OK);
                    finish();
                }
            });

            // 当前登录用户
            this.registerHandler("currentUser", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("currentUser", "currentUser got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                            // Unlike the plain acknowledgement, this reply also carries the
                            // current uid, avatar and user name read from UserPrefs.
                            ret.put("userId", UserPrefs.getUserUid());
                            ret.put("avatar", UserPrefs.getAvatar());
                            ret.put("nickName", UserPrefs.getUsername());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                }
            });

            // 游戏初始化
            this.registerHandler("initGame", new JsHandler() {
                // Only acknowledges the call; no native action follows.
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("initGame", "initGame got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                }
            });

            //书籍详情
            this.registerHandler("openBookDetail", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("openBookDetail", "openBookDetail got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    // Empty data opens nothing. Otherwise the book detail opens with dataId and
                    // the fixed arguments 0 and 1.
                    if(!TextUtils.isEmpty(data)){
                        DataParams dp=new DataParams(data);
                        TimeBookDetailActivity.start(WebViewActivity.this, dp.dataId, 0, 1);
                    }


                }
            });

            this.registerHandler("openPOD", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("openPOD", "openPOD got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    if(!TextUtils.isEmpty(data)) {
                        // PodParams adds the integer "from" to dataId, and PodActivity is started
                        // with 2 as its fixed third argument.
                        PodParams podParams = new PodParams(data);
                        PodActivity.startPod(WebViewActivity.this,podParams.dataId,2,podParams.from);
                    }
                }
            });

            // 搜索
            this.registerHandler("search", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("search", "search got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    // Opens the search screen; the data is only logged.
                    SearchActivity.start(WebViewActivity.this);
                }
            });

            // 点对点聊天
            this.registerHandler("dialogList", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("dialogList", "dialogList got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    // Non-empty data is parsed as a UserObj for the chat screen. A parse failure
                    // still launches it with a null user.
                    if(!TextUtils.isEmpty(data)) {
                        UserObj userObj = null;
                        try {
                            userObj = LoganSquare.parse(data, UserObj.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        DialogActivity.launch(WebViewActivity.this,userObj,null);
                    }

                }
            });

            // 扫描二维码
            this.registerHandler("scan", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("scan", "scan got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    //{"scanType": 1}
                    if(!TextUtils.isEmpty(data)) {
                        ScanParams sp = new ScanParams(data);
                        ScanZBarActivity.startScanZBarWithType(WebViewActivity.this, sp.scanType);
                    }else{
                        ScanZBarActivity.startScanZBar(WebViewActivity.this);
                    }

                }
            });

            // 订单列表
            this.registerHandler("orders", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("orders", "orders got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    // Opens the order list; the data is only logged.
                    WebOrderActivity.openMyOrders(WebViewActivity.this);
                }
            });

            //微信书入口
            this.registerHandler("weChatGuide", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("weChatGuide", "weChatGuide got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    // Opens the WeChatBookStoreActivity screen; the data is only logged.
                    WeChatBookStoreActivity.launch(WebViewActivity.this);
                }
            });

            //Native调起指定的原生View
            this.registerHandler("openClientView", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("openClientView", "openClientView got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    if(!TextUtils.isEmpty(data)) {
                        WebViewOpenObj openObj = null;
                        try {
                            // Reads a WebViewOpenObj whose pageName is an intent URI and whose
                            // params is a query-like string.
                            openObj = LoganSquare.parse(data, WebViewOpenObj.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Intent intent = null;
                        try {
                            // The catch covers URISyntaxException from parseUri and
                            // RuntimeException. RuntimeException includes a NullPointerException
                            // from a null openObj and ActivityNotFoundException when nothing
                            // handles the intent.
                            intent = Intent.parseUri(openObj.getPageName(), 0);
                            // Each "key=value" piece becomes a String extra. For example,
                            // "id=5&name=x" adds id "5" and name "x". A piece with no "=" is
                            // skipped, and in "a=b=c" only "b" is kept.
                            String[] paramss = openObj.getParams().split("&");
                            if (paramss.length > 0) {
                                for (String param : paramss) {
                                    String[] pair = param.split("=");
                                    if (pair.length > 1) intent.putExtra(pair[0], pair[1]);
                                }
                            }
                            startActivity(intent);
                        } catch (URISyntaxException | RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


            // H5页面调起Qq实体书（原生页面）
            this.registerHandler("qqBookGuide", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("qqBookGuide", "qqBookGuide got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // Opens QQPhotoBookGuideActivity; the data is only logged.
                    QQPhotoBookGuideActivity.start(WebViewActivity.this);
                }
            });

            //设置分享内容
            this.registerHandler("setShareContent", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("setShareContent", "setShareContent got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    try {
                        // Replaces shareContent with the page's values for the next share-menu
                        // tap.
                        shareContent = LoganSquare.parse(data, WebViewShareContentObj.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            //控制菜单显示
            this.registerHandler("showMenu", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("showMenu", "showMenu got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    //data == 1 显示菜单，否则不显示
                    showMenu = !TextUtils.isEmpty(data) && data.equals("1");
                    invalidateOptionsMenu();
                }
            });

            //改变Activity标题
            this.registerHandler("changeTitle", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("changeTitle", "changeTitle got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    // Any non-null string, including an empty one, replaces the action bar title.
                    if (data!=null) {
                        actionBar.setTitle(data);
                    }

                }
            });

            //处理返回标记
            this.registerHandler("goBackResult", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("goBackResult", "goBackResult got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    // Only the exact text "true" closes the screen, without setting a result.
                    if (data != null && TextUtils.equals(data, "true")) {
                        finish();
                    }

                }
            });


            //设置硬件加速
            this.registerHandler("openHardwareAccelerated", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    // Turns on window-level hardware acceleration. No reply is sent to the page.
                    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                }
            });


            //吊起支付原生网页
            this.registerHandler("payActivityXD", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {

                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", (Object) "1");
                            ret.put("info", (Object) "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    try {
                        // If parsing throws, payObj keeps the fresh empty object just created and
                        // no pay dialog is shown. On success the pay dialog is shown with the
                        // parsed order.
                        payObj = new WebViewPayObj();
                        payObj = LoganSquare.parse(data, WebViewPayObj.class);
                        showPayDialog();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });


            this.registerHandler("editBookCover", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("editBookCover", "editBookCover got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // Fetches the book by dataId with mode "0" and edit mode "1" before opening
                    // the template editor.
                    DataParams dataParams = new DataParams(data);
                    loadEditBookTemplate(dataParams.dataId, "0", "1");
                }
            });

            this.registerHandler("openMineBook", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("openMineBook", "openMineBook got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    DataParams dataParams = new DataParams(data);
                    // 预览
                    PreviewTimeBookActivity.startWithId(WebViewActivity.this, dataParams.dataId, 0);
                }
            });


            this.registerHandler("postTimeToBook", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    Log.d("postTimeToBook", "postTimeToBook got:" + data);
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }

                    // Starts publishing with 0, the book id from dataId and the "bookName" field.
                    BookNameParams bookNameParams = new BookNameParams(data);
                    PublishEditActivity.startPublishWithTitle(WebViewActivity.this, 0, bookNameParams.dataId, bookNameParams.bookName);

                }
            });


            this.registerHandler("createTimeBook", new JsHandler() {
                @Override
                public void handle(String data, JsCallback callback) {
                    if (callback != null) {
                        JSONObject ret = new JSONObject();
                        try {
                            ret.put("status", "1");
                            ret.put("info", "success");
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                        callback.respond(ret);
                    }
                    // Opens CreateTimeBookActivity; the data is ignored and the callback is only
                    // acknowledged.
                    CreateTimeBookActivity.start(WebViewActivity.this);

                }
            });


        }


        /**
         * Shows the progress dialog, requests the book info on the io scheduler and dismisses the
         * dialog on both success and error. A successful task opens the template editor with its
         * book info; otherwise the server's info text is toasted.
         */
        public void loadEditBookTemplate(String bookId, String mode, String editMode) {
            progressDialog.show(getSupportFragmentManager(), "dialog");
            rx.Subscription subscription = appComponent.getPodBookInfo(bookId, String.valueOf(mode), String.valueOf(editMode)).compose(SchedulerTransformers.io()).subscribe(task -> {
                        progressDialog.dismiss();
                        if (task.success()) {
                            EditBookTemplateActivity.start(WebViewActivity.this, task.getBookInfo());
                        } else {
                            Toast.makeText(WebViewActivity.this, task.info, Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        progressDialog.dismiss();
                        Toast.makeText(WebViewActivity.this, "服务器返回失败", Toast.LENGTH_SHORT).show();
                    }
            );
            // Registered so the request is managed with the activity's other subscriptions.
            addSubscription(subscription);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Defers entirely to BaseWebViewClient.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The base finish handling runs only for URLs that UrlWhitelistChecker allows. Any
            // other finished URL closes the activity.
            if (UrlWhitelistChecker.isAllowedUrl(url)) {
                super.onPageFinished(view, url);
            } else {
                finish();
            }
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The base start handling runs first, then a URL that UrlWhitelistChecker rejects
            // closes the activity right away, before it finishes loading.
            super.onPageStarted(view, url, favicon);
            if (!UrlWhitelistChecker.isAllowedUrl(url)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // The toolbar must be installed as the support action bar before getSupportActionBar
        // returns it for caching.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();

        // Below KitKat a WebOrderActivity does not set up the web view at all. It shows a
        // non-cancelable dialog that either opens the website in a browser or closes the screen,
        // and progressDialog stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && this instanceof WebOrderActivity) {
            TFDialog tfDialog = TFDialog.newInstance();
            tfDialog.setMessage("记忆书屋在您的手机上存在兼容性问题,打开网站继续当前操作?");
            tfDialog.setPositiveButton("打开", v -> {
                Intent action = new Intent();
                action.setAction(Intent.ACTION_VIEW);
                action.setData(Uri.parse("http://www.memorybook.example"));
                startActivity(action);
            });
            tfDialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            tfDialog.setCancelable(false);
            tfDialog.show(getSupportFragmentManager(), "dialog");
            // Tags crash reports from this scene with a fixed id, as the existing comment says.
            CrashReport.setUserSceneTag(this, 42947);// 上报后的Crash会显示该标签
        } else {
            initialUrl = getIntent().getStringExtra("webview_url");
            pageTitle = getIntent().getStringExtra("webview_title");
            // requestCode defaults to -1 and showMenu to true when the extras are missing; the
            // title may be null.
            requestCode = getIntent().getIntExtra("reqCode", -1);
            showMenu = getIntent().getBooleanExtra("isShowMenu", true);
            // The bridge needs JavaScript. DOM storage, the app cache in CacheFileUtil's directory
            // and database storage are also enabled.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAppCachePath(CacheFileUtil.getCacheDir().getAbsolutePath());
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块   
            webView.setVerticalScrollBarEnabled(false); //垂直不显示小方块
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalFadingEdgeEnabled(false);
            // Wide viewport together with overview mode makes pages fit the screen width on load.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);

            actionBar.setTitle(pageTitle);


            // The constructor registers all handlers, and registerDefaultHandler is then called
            // once more on the same client.
            bridgeClient = new JsBridgeClient(webView);
            bridgeClient.registerDefaultHandler();

            webView.setWebViewClient(bridgeClient);

            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    return super.onJsAlert(view, url, message, result);
                }

                @SuppressLint("NewApi")
                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathValueCallback, FileChooserParams fileChooserParams) {
                    // A still-pending earlier request is answered with null before it is replaced,
                    // so the page's earlier file input is not left waiting.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                    filePathCallback = filePathValueCallback;
                    WebViewActivity.this.openFileChooser();
                    // Returning true tells the web view that this app will answer
                    // filePathValueCallback later, which happens in onActivityResult.
                    return true;
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                    // Older single-file entry point. It stores its callback in uploadMessage
                    // instead of filePathCallback and opens the same chooser.
                    uploadMessage = valueCallback;
                    WebViewActivity.this.openFileChooser();
                }
            });
            webView.setDownloadListener(new DownloadListener() {

                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // When BookTypeUtil reports downloads as disabled, the URL goes to whatever
                    // app handles ACTION_VIEW and no download is queued.
                    if (!BookTypeUtil.isDownloadEnabled(WebViewActivity.this)) {
                        Uri uri = Uri.parse(url);

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        return;
                    }


                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimetype);

                    // The page's cookies from the X5 CookieManager and its user agent are copied
                    // onto the request, so the download server sees the same session as the page.
                    String cookies = CookieManager.getInstance().getCookie(url);
                    request.addRequestHeader("cookie", cookies);
                    request.addRequestHeader("User-Agent", userAgent);
                    request.setDescription("正在下载...");
                    // The same guessed file name is used as the notification title and as the file
                    // name in the public Downloads folder.
                    request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                    Toast.makeText(getApplicationContext(), "正在下载", Toast.LENGTH_LONG).show();
                }
            });


            webView.loadUrl(initialUrl);
            Log.e("__url", initialUrl);

            // Rebuilds the menu so the "isShowMenu" value read above takes effect.
            invalidateOptionsMenu();
            // Created after the page starts loading. Handlers and results that use it run only
            // after onCreate returns.
            progressDialog = new TFProgressDialog();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView is set to null at the end of this block, so this cleanup runs at most once.
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            // The view is detached from its parent before being destroyed.
            llRoot.removeView(webView);
            CookieSyncManager.createInstance(this);
            // Removes every cookie in the shared X5 cookie store, not just this page's, and then
            // syncs the store.
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
            // Clients are detached and JavaScript is turned off so no callback or bridge call
            // reaches this activity after destroy.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView = null;
        }

    }

    /**
     * Adds the integer "scanType" to DataParams. If that key is missing or not an integer,
     * scanType stays 0.
     */
    class ScanParams extends DataParams {
        public int scanType;

        public ScanParams(String json) {
            super(json);

            try {
                scanType = this.json.getInt("scanType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the integer "from" to DataParams. If that key is missing or not an integer, from stays
     * 0.
     */
    class PodParams extends DataParams {
         public int from;

        public PodParams(String json) {
            super(json);

            try {
                from=this.json.getInt("from");
                this.json.getString("authorId");
                this.json.getString("coverImage");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses its own JSONObject rather than extending DataParams, because the postTime data
     * carries "eventId" instead of "dataId". Invalid JSON or a missing key leaves eventId null.
     */
    class EventParams {
        public String eventId;

        public EventParams(String json) {
            try {
                JSONObject jw = new JSONObject(json);
                eventId = jw.getString("eventId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the string fields "type" and "operate". Both are read in one try block, so a missing
     * "type" also leaves operate null.
     */
    class LikeParams extends DataParams {
        public String type;
        public String operate;

        public LikeParams(String json) {
            super(json);

            try {
                type = this.json.getString("type");
                operate = this.json.getString("operate");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the string "type" that the comment screen needs alongside dataId.
     */
    class CommentParams extends DataParams {
        public String type;

        public CommentParams(String json) {
            super(json);

            try {
                type = this.json.getString("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the string "bookName" used as the title for publishing to a book.
     */
    class BookNameParams extends DataParams {
        public String bookName;

        public BookNameParams(String json) {
            super(json);

            try {
                bookName = this.json.getString("bookName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Base parser for bridge data. It keeps the parsed JSONObject so subclasses can read more
     * keys. Invalid JSON leaves both json and dataId null, and valid JSON without "dataId" leaves
     * only dataId null.
     */
    class DataParams {
        public JSONObject json;
        public String dataId;

        public DataParams(String json) {
            try {
                this.json = new JSONObject(json);
                dataId = this.json.getString("dataId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void startWebView(Context context, String url, String title) {
        // Opens the page with no request code, so requestCode becomes -1, and with the menu shown.
        startWebViewForResult(context, url, title, -1, true);
    }

    @Subscribe
    public void onEvent(PayResult payResult) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // For TB and WX the uid is appended to both URLs as in onActivityResult, and isPaySuccess
        // picks which one to load.
        if (payResult.channel == PayResult.PayChannel2.TB ||
                payResult.channel == PayResult.PayChannel2.WX) {


            if (!payObj.getSuccessUrl().contains("uid")) {
                if (payObj.getSuccessUrl().contains("?")) {
                    payObj.setSuccessUrl(payObj.getSuccessUrl() + "&uid=" + UserPrefs.getUserUid());
                } else {
                    payObj.setSuccessUrl(payObj.getSuccessUrl() + "?uid=" + UserPrefs.getUserUid());
                }
            }
            if (!payObj.getFailUrl().contains("uid")) {
                if (payObj.getFailUrl().contains("?")) {
                    payObj.setFailUrl(payObj.getFailUrl() + "&uid=" + UserPrefs.getUserUid());
                } else {
                    payObj.setFailUrl(payObj.getFailUrl() + "?uid=" + UserPrefs.getUserUid());
                }
            }


            String url1 = payResult.isPaySuccess() ? payObj.getSuccessUrl() : payObj.getFailUrl();
            webView.loadUrl(url1);
        } else if (payResult.channel == PayResult.PayChannel2.UPPAY) {
            // For UPPAY this handler always loads the fail URL. Any other channel loads nothing.
            webView.loadUrl(payObj.getFailUrl());
        }
    }

    public static void startWebView(Context context, String url, String title, boolean isShowMenu) {
        // Same as startWebView without a request code, except the caller chooses whether the menu
        // is shown.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("isShowMenu", isShowMenu);
        context.startActivity(intent);
    }


    public static void startWebViewForResult(Context context, String url, String title, int requestCode, boolean isShowMenu) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        intent.putExtra("reqCode", requestCode);
        intent.putExtra("isShowMenu", isShowMenu);
        // A requestCode other than -1 casts context to Activity for startActivityForResult, so
        // callers passing one must pass an Activity. -1 uses a plain startActivity.
        if (requestCode != -1)
            ((Activity) context).startActivityForResult(intent, requestCode);
        else
            context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the web view and restarts the stay timer that onPause reads.
        webView.onResume();
        StatisticsTimeUtils.setStartTime();
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared and inflated again on every call, so a change to showMenu takes
        // effect after invalidateOptionsMenu. Returning true keeps the menu displayed even when it
        // is empty.
        menu.clear();
        MenuInflater menuInflater = getMenuInflater();
        if (showMenu)
            menuInflater.inflate(R.menu.menu_activity_time_detail, menu);

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // A stay-time record is written only when pageTitle equals one of four string resources.
        // Each title has its own key and number, and any other title records nothing.
        if (TextUtils.equals(pageTitle, getString(R.string.title_activity_cart))) {//购物车
            FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_029", 3, StatisticsTimeUtils.getStayTime()));
        } else if (TextUtils.equals(pageTitle, getString(R.string.my_order))) { //订单列表
            FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_030", 3, StatisticsTimeUtils.getStayTime()));
        } else if (TextUtils.equals(pageTitle, getString(R.string.order_detail))) { //订单详情
            FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_031", 3, StatisticsTimeUtils.getStayTime()));
        } else if (TextUtils.equals(pageTitle, getString(R.string.help))) { //帮助中心
            FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_034", 6, StatisticsTimeUtils.getStayTime()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also calls the page's goBack()
        // while history exists.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // The share menu item opens the share dialog built from shareContent.
        if (item.getItemId() == R.id.time_detail_oper) {
            showShareDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the web view has history and runs the page's goBack() script
        // instead. When there is no history, the key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.loadUrl("javascript:goBack()");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 刷新页面
     */
    @Subscribe
    public void onEvent(IdNameHolder refresh) {
        // Only a refresh event with id 2 reloads the page. A null event or any other id is
        // ignored.
        if (refresh != null && refresh.id == 2) {
            webView.reload();
        }
    }

    // 加载事件携带的地址
    @Subscribe
    public void onEvent(IntStringHolder check) {
        // An event with code 6 loads its non-empty message as the new URL.
        if (check.code == 6 && !TextUtils.isEmpty(check.message)) {
            webView.loadUrl(check.message);
        }
    }


    @TargetApi(21)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data){
        // Returns without action unless this is a chooser result and an array callback is still
        // waiting.
        if(requestCode != fileChooserRequestCode || filePathCallback == null) {
            return;
        }

        Uri[] results= null;

        // Check that the response is a good one
        if(resultCode == Activity.RESULT_OK) {
            // A successful result with no intent means the camera wrote straight to
            // cameraImageUri.
            if(data == null) {
                // If there is not data, then we may have taken a photo
                results = new Uri[]{cameraImageUri};
            }
            else {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // ClipData fills one URI per picked item. A non-null data string then replaces
                // that array with a single URI, so a multi-pick survives only when getDataString
                // is null.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Any filled result is delivered and the callback cleared, so the next chooser request
        // starts fresh.
        if (results != null) {
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else {
            // A successful result that produced no URIs falls back to cameraImageUri. A cancel
            // delivers null, and the callback is cleared either way.
            results = resultCode == Activity.RESULT_OK ? new Uri[]{cameraImageUri} : null;
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        }
    }

}
