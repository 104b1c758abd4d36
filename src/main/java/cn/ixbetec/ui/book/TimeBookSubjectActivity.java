/*
 * Hosts a screen that lists product subjects from the presenter, shows the selected subject's page
 * in a Tencent X5 WebView, and offers a create button and a share menu that both depend on the
 * current subjectType. onCreate reads the starting type from the intent, sets up the toolbar and
 * web view, then loadSubjects fetches the list and calls showSubject, which updates subjectType,
 * the title and the create bar, and loads the page. Tapping the title toggles an overlay fragment
 * listing the subjects, and picking one goes back through showSubject. Links inside the page are
 * intercepted by the inner web view client and open native screens or dialogs instead of
 * navigating.
 */
package cn.ixbetec.ui.book;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.calendar.presenter.BaseView2;
import cn.ixbetec.calendar.presenter.BookCalendarApi;
import cn.ixbetec.calendar.presenter.BookTagView;
import cn.ixbetec.calendar.presenter.impl.CalendarBookPresenter;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.support.api.models.BookObj;
import cn.ixbetec.support.api.models.BookTagItem;
import cn.ixbetec.support.api.models.TimeBookSubjectObj;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BaseWebViewClient;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.ToastUtil;
import cn.ixbetec.support.utils.UrlWhitelistChecker;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.ui.albumbook.SelectBookTypeSheetFragment;
import cn.ixbetec.ui.book.dialogs.CreateCalendarDialog;
import cn.ixbetec.ui.book.dialogs.CreateMagicCalendarDialog;
import cn.ixbetec.ui.calendar.CalendarActivity2024;
import cn.ixbetec.ui.calendar.MagicCalendarIntroduceActivity;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.fragments.TimeBookSubjectFragment;
import cn.ixbetec.ui.notebook.NotebookActivity;
import cn.ixbetec.ui.order.responses.LessResponse;
import cn.ixbetec.ui.views.stateview.TFStateView;
import cn.ixbetec.ui.wxbook.AddEditorFriendActivity;
import cn.ixbetec.ui.wxbook.BindingWeChatActivity;
import cn.ixbetec.ui.wxbook.StatusIndicatorsActivity;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.util.List;

public class TimeBookSubjectActivity extends BasePresenterAppCompatActivity implements BaseView2, BookTagView {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_start)
    AppCompatButton btnStart;
    @BindView(R.id.stateView)
    TFStateView stateView;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.fl_webview_root)
    FrameLayout mFlWebViewRoot;
    @BindView(R.id.create_container)
    LinearLayout createContainer;

    /**
     * Starts at 0, becomes -1 when the intent has no type extra, and is overwritten by showSubject
     * with the chosen subject's pod type; the action button, share menu and create bar all switch
     * on it.
     */
    private int subjectType = 0;
    private TFProgressDialog progressDialog;
    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * onCreate runs.
     */
    private BookCalendarApi presenter = new CalendarBookPresenter(this);
    private List<TimeBookSubjectObj> subjectList;
    /**
     * Created lazily on the first title tap and then only hidden or shown; subjectShown mirrors
     * whether it is currently visible.
     */
    private Fragment subjectFragment;
    private boolean subjectShown = false;
    /**
     * Last page URL loaded by showSubject; the share menu uses it as the link for type 99.
     */
    private String subjectUrl;

    /**
     * The type passed here is read back in onCreate under the same extra key; a caller that omits
     * it gets -1 and the screen closes.
     */
    public static void start(Activity context, int type) {
        Intent starter = new Intent(context, TimeBookSubjectActivity.class);
        starter.putExtra("TimeBookSubject:Type", type);
        context.startActivity(starter);
    }

    /**
     * Failures in either click stream are only logged.
     */
    private void bindClickListeners() {
        com.jakewharton.rxbinding.view.RxView.clicks(tvSubject)
                .subscribe(aVoid -> onTvSubjectClick(tvSubject),
                        throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable));
        com.jakewharton.rxbinding.view.RxView.clicks(btnStart)
                .subscribe(aVoid -> onActionButtonClick(),
                        throwable -> LogUtils2.logErrorWithTrace(tag, "error", throwable));
    }

    /**
     * Shows a progress dialog, asks the presenter for the book status, and maps each status code
     * to a screen or a message dialog; codes outside 0 to 8 only dismiss the dialog.
     */
    private void queryWeChatStatus() {
        showProgressDialog("");
        presenter.queryBookStatus2(response -> {
            // For status 3 the progress dialog stays up until the follow-up add request below
            // finishes; both of that request's callbacks dismiss it.
            if (response.getWeChatStatus() != 3) {
                dismissProgressDialog();
            }
            switch (response.getWeChatStatus()) {
                case 0:
                    BindingWeChatActivity.start(this, response.getWeChatName());
                    break;
                case 1:
                    showMessageDialog(getString(R.string.wx_book_creating_information));
                    break;
                case 2:
                    showMessageDialog(getString(R.string.wx_book_updating_information));
                    break;
                case 3:
                    // Registered through addSubscription so the base activity can track the
                    // request; the success callback opens the friend-adding screen, otherwise the
                    // server's info text is shown.
                    addSubscription(apiService.addWeChatBook()
                            .compose(SchedulerTransformers.io())
                            .subscribe(addResponse -> {
                                dismissProgressDialog();
                                if (addResponse.success()) {
                                    AddEditorFriendActivity.start(this, 0);
                                } else {
                                    showMessage2(addResponse.info);
                                }
                            }, e -> {
                                showMessage2(e.getMessage());
                                LogUtils2.logErrorWithTrace(tag, "wechatAddNewBook: ", e);
                                dismissProgressDialog();
                            }));
                    break;
                case 4:
                    showMessageDialog(getString(R.string.wx_book_apply_count_information));
                    break;
                case 5:
                    StatusIndicatorsActivity.start(this, 5, response.getWeChatName(), false);
                    break;
                case 6:
                    StatusIndicatorsActivity.start(this, 6, response.getWeChatName(), false);
                    break;
                case 7:
                    showMessageDialog(getString(R.string.wx_book_updating_information));
                    break;
                case 8:
                    showMessageDialog(getString(R.string.wx_book_updating_information));
                    break;
            }
        }, e -> {
            dismissProgressDialog();
            LogUtils2.logErrorWithTrace(tag, "queryBookStatus", e);
            showMessage2(e.getMessage());
        });
    }

    /**
     * Used for type 99, which has no create bar, so the web view loses its bottom padding and
     * fills the space.
     */
    private void hideCreateContainer() {
        createContainer.setVisibility(View.GONE);
        mFlWebViewRoot.setPadding(0, 0, 0, 0);
    }

    /**
     * Requires a valid subjectType; -1 throws AssertionError, which onCreate catches to close the
     * screen.
     */
    private void loadSubjects() {
        if (subjectType == -1) {
            throw new AssertionError("No subject book type.");
        }
        setStateViewVisible(true);
        presenter.queryBookSubjects(response -> {
            stateView.finish();
            subjectList = response.getDataList();
            subjectList.remove(3);
            // Falls back to index 0 when no subject matches. Each match overwrites the index, so
            // the last one wins: with pod types [2, 3, 8] and subjectType 8 the index is 2.
            int selectedIndex = 0;
            for (TimeBookSubjectObj obj : subjectList) {
                if (obj.getPodType() == subjectType) {
                    selectedIndex = subjectList.indexOf(obj);
                }
            }
            showSubject(selectedIndex);
            setStateViewVisible(true);
        }, e -> {
            LogUtils2.logErrorWithTrace(tag, "error", e);
            setStateViewVisible(false);
        });
    }

    /**
     * The 48dp bottom padding keeps page content from sitting under the visible create bar.
     */
    private void showCreateContainer() {
        createContainer.setVisibility(View.VISIBLE);
        mFlWebViewRoot.setPadding(0, 0, 0, com.app.hubert.guide.util.ScreenUtils.dp2px(this, 48));
    }

    private void setShareMenuVisible(boolean visible) {
        toolbar.getMenu().findItem(R.id.action_share).setVisible(visible);
    }

    /**
     * true makes the state view visible in its loading state; false only calls finish() on it and
     * leaves its visibility to TFStateView.
     */
    private void setStateViewVisible(boolean visible) {
        if (visible) {
            stateView.setVisibility(View.VISIBLE);
            stateView.loading();
        } else {
            stateView.finish();
        }
    }

    /**
     * Dispatches on the current subjectType, which tracks the subject picked last; types not
     * listed here do nothing.
     */
    private void onActionButtonClick() {
        switch (subjectType) {
            case 6:// 服务暂不开放，仅弹出提示
                TFDialog dialog = TFDialog.newInstance();
                dialog.setMessage("抱歉,系统升级中,\n服务暂不开放");
                dialog.setPositiveButton("我知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case 3:
                //微信时光书增加统计
                StatisticsClickInfo weChatInfo = new StatisticsClickInfo("TF_BP_APP_C_020", 0);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(weChatInfo);
                queryWeChatStatus();
                break;
            case 2://创建时光书
                StatisticsClickInfo createTimebookInfo = new StatisticsClickInfo("TF_BP_APP_C_016", 0);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(createTimebookInfo);
                CreateTimeBookActivity.start(this);
                break;
            case 8:
                StatisticsClickInfo createPhotoBookInfo = new StatisticsClickInfo("TF_BP_APP_C_018", 0);
                FlowManager.getModelAdapter(StatisticsClickInfo.class).insert(createPhotoBookInfo);
                try {
                    // Looks the sheet up by tag so a second tap re-shows the existing one instead
                    // of adding another instance; any failure is logged, not thrown.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("bookTypeSheet");
                    if (fragment == null) {
                        SelectBookTypeSheetFragment.newInstance().show(getSupportFragmentManager(), "bookTypeSheet");
                    } else {
                        getSupportFragmentManager().beginTransaction().show(fragment).commit();
                    }
                } catch (Throwable t) {
                    LogUtils2.logErrorWithTrace(tag, "error", t);
                }
                break;
            case 52:
                NotebookActivity.start(this);
                break;
            case 99:
                // Same reuse-by-tag pattern for the calendar dialog.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment prev = fm.findFragmentByTag("createCalendarDialog");
                if (prev == null) {
                    DialogFragment newFragment = CreateCalendarDialog.newInstance();
                    newFragment.setCancelable(true);
                    newFragment.show(fm, "createCalendarDialog");
                } else {
                    ft.show(prev);
                    ft.commit();
                }
                break;
        }
    }

    /**
     * Does nothing when the dialog was never created.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && !progressDialog.isHidden()) {
            progressDialog.dismiss();
        }
    }

    /**
     * These presenter callbacks are left empty; this screen only uses the presenter's lambda-based
     * queries.
     */
    @Override
    public void onBookLoaded(BookObj obj) {

    }

    @Override
    public void onLessonsLoaded(LessResponse lessResp) {

    }

    @Override
    public void showBookTags(List<BookTagItem> list) {

    }

    /**
     * Returned as the host activity for each ShareDialog built in the share menu.
     */
    @Override
    public AppCompatActivity getActivity2() {
        return this;
    }

    @Override
    public void onLessonsSaved(LessResponse lessResp) {

    }

    @Override
    public void showError(Throwable error) {

    }

    @Override
    public void onLessonsDeleted(LessResponse lessResp) {

    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_subject_2);
        ButterKnife.bind(this);
        // -1 marks a missing extra and makes loadSubjects throw.
        subjectType = getIntent().getIntExtra("TimeBookSubject:Type", -1);

        // Sets the create bar before any subject loads; showSubject sets it again for the chosen
        // subject.
        if (subjectType == 99) {
            hideCreateContainer();
        } else {
            showCreateContainer();
        }

        toolbar.setNavigationOnClickListener(v -> finish());

        toolbar.inflateMenu(R.menu.menu_share);
        // Builds a share dialog whose title, text, image and link depend on subjectType; other
        // types share nothing. Returning false leaves the click unconsumed.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_share) {
                switch (subjectType) {
                    case 2:
                        new ShareDialog(getActivity2()).showShareWithLogos(UserPrefs.getUsername() + "的时光书",
                                "我在时光流影，记录时光就能生成自己的时光书，你也来试试吧。",
                                BitmapSaver.saveResourceImage(TimeBookSubjectActivity.this, R.drawable.home_share_time),
                                "http://m.bookshare.example/indexDesc/mobile");
                        break;
                    case 8:
                        new ShareDialog(getActivity2()).showShareWithLogos(UserPrefs.getUsername() + "的手机照片书",
                                "我在时光流影，上传手机照片就能分秒成书，你也来试试吧。",
                                "https://static.dingtalk.com/media/lALOqCGSJszIzMg_200_200.png",
                                "http://m.bookshare.example/indexDesc/photo");
                        break;
                    case 99:
                        // Only this case uses setFlag(true) and the stored subjectUrl, with an
                        // empty image argument.
                        ShareDialog shareDialog = new ShareDialog(getActivity2());
                        shareDialog.setFlag(true);
                        shareDialog.showShareWithLogos(UserPrefs.getUsername() + "邀请你来制作2023时光台历",
                                "我在时光流影，上传13张照片就能生成一本新年台历，你也来试试吧！", "", subjectUrl);
                        break;
                    case 52:
                        new ShareDialog(getActivity2()).showShareWithLogos("时光记事本",
                                "我在时光流影，上传自己的照片就能生成专属个性笔记本，你也来试试吧！",
                                "http://ww3.sinaimg.cn/mw690/7d94333cgw1fa4dbeq9rej205k05kjro.jpg",
                                "http://wechat.notesite.example/calendar/noteindex");
                        break;
                    case 6:
                        new ShareDialog(getActivity2()).showShareWithLogos(UserPrefs.getUsername() + "的QQ时光书",
                                "我在时光流影，QQ相册一键成书，你也来试试吧。",
                                BitmapSaver.saveResourceImage(TimeBookSubjectActivity.this, R.drawable.home_share_qq),
                                "http://m.bookshare.example/indexDesc/QQ");
                        break;
                    case 3:
                        new ShareDialog(getActivity2()).showShareWithLogos("微信时光书，把你的微信朋友圈内容一键打印成书",
                                "我在时光流影，微信朋友圈分秒成书，你也来试试吧。",
                                BitmapSaver.saveResourceImage(TimeBookSubjectActivity.this, R.drawable.home_share_wx),
                                "http://m.bookshare.example/indexDesc/weixin");
                        break;
                }
            }
            return false;
        });

        // init() runs before the client is attached to the web view.
        TimeBookWebViewClient mWebViewClient = new TimeBookWebViewClient(webView, stateView);
        mWebViewClient.init();
        webView.setWebViewClient(mWebViewClient);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setCacheMode(1);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });

        // A missing type makes loadSubjects throw before bindClickListeners runs, so the activity
        // finishes without click handlers.
        try {
            loadSubjects();
            bindClickListeners();
        } catch (AssertionError error) {
            LogUtils2.logErrorWithTrace(tag, "error", error);
            finish();
        }

        // Any touch on the page closes an open subject overlay; returning false lets the web view
        // still handle the touch.
        webView.setOnTouchListener((v, event) -> {
            if (subjectShown) {
                onTvSubjectClick(tvSubject);
            }
            return false;
        });
    }

    /**
     * Tears the web view down after the base class: clears cache and history, detaches it from its
     * parent before destroy(), clears cookies, drops both clients, then nulls the field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            // Removing the view from its container before destroy() keeps the layout from holding
            // a destroyed view.
            mFlWebViewRoot.removeView(webView);
            com.tencent.smtt.sdk.CookieSyncManager.createInstance(this);
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
            com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Pauses the page and its timers while the screen is in the background; onResume restores both
     * in the same order.
     */
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();

        webView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    /**
     * Toggles the subject overlay inside fl_container with fade animations. The fragment is
     * created on first show with subjectList and an item callback; later calls only hide or show
     * it.
     */
    public void onTvSubjectClick(View v) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        if (subjectShown) {
            fragmentTransaction.hide(subjectFragment);
            subjectShown = false;
        } else {
            if (subjectFragment == null) {
                // The item callback reads the index stored under tag_index, shows that subject,
                // then calls back into this method, which hides the overlay because subjectShown
                // is still true.
                subjectFragment = TimeBookSubjectFragment.newInstance(subjectList, itemView -> {
                    showSubject((Integer) itemView.getTag(R.string.tag_index));
                    onTvSubjectClick(v);
                });
                fragmentTransaction.add(R.id.fl_container, subjectFragment);
            } else {
                fragmentTransaction.show(subjectFragment);
            }
            subjectShown = true;
        }
        fragmentTransaction.commit();
    }

    /**
     * Switches to the subject at index: updates subjectType so the action button and share menu
     * follow the choice, sets the title and create bar, shows the loading state and loads the
     * page.
     */
    public void showSubject(int index) {
        TimeBookSubjectObj obj = subjectList.get(index);
        subjectType = obj.getPodType();
        if (subjectType == 99) {
            hideCreateContainer();
        } else {
            showCreateContainer();
        }
        // This one subject name gets a different display label; every other name is shown as
        // received.
        if (TextUtils.equals(obj.getSubject(), "微信时光书")) {
            tvSubject.setText("微信书");
        } else {
            tvSubject.setText(obj.getSubject());
        }

        setShareMenuVisible(true);

        try {
            setStateViewVisible(true);
            // Retrying from the error state reloads the same index.
            stateView.setOnRetryListener(() -> showSubject(index));
            webView.loadUrl(obj.getUrl());

            // Stored only after loadUrl returns; an exception skips it, shows a toast and finishes
            // the screen.
            subjectUrl = obj.getUrl();

        } catch (Exception e) {
            LogUtils2.logErrorWithTrace(tag, "error", e);
            ToastUtil.showToast("类型错误");
            finish();
        }
    }

    /**
     * Keeps a reference to the activity's state view so load errors can switch it to the error
     * display.
     */
    private class TimeBookWebViewClient extends BaseWebViewClient {
        private TFStateView errorStateView;

        public TimeBookWebViewClient(WebView webView, TFStateView stateView) {
            super(webView);

            errorStateView = stateView;
        }

        /**
         * Any page whose URL fails UrlWhitelistChecker closes the whole activity as soon as
         * loading starts.
         */
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            if (!UrlWhitelistChecker.isAllowedUrl(url)) {
                finish();
            }
        }

        /**
         * Allowed pages hide the loading state and then get a script injected; a disallowed URL
         * closes the activity.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            if (UrlWhitelistChecker.isAllowedUrl(url)) {
                setStateViewVisible(false);
                super.onPageFinished(webView, url);
                LogUtils2.logDebug("DEBUG", "url : " + url);
                // The injected script calls $ on ready and hides the page's header and footer
                // elements, so it only has effect on pages that define $.
                String script = "javascript: $(document).ready((function(){" +
                        "$(\".indexTop\").hide();" +
                        "$(\".indexTopBg\").hide();" +
                        "$(\".footFlex\").hide();" +
                        "$(\".foot\").hide();" +
                        "})());";//用调研插入到h5的js，来隐藏一些不需要的界面
                mWebView.loadUrl(script);
            } else {
                finish();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            LogUtils2.logDebug("DEBUG", "url : " + url);
            // Checked by substring in this order; the intro marker must come before the plain
            // magic-calendar marker because the latter is contained in it. URLs matching no marker
            // are dropped.
            if (url.contains("jumpToNormalCalendar")) {
                FragmentManager fm = getSupportFragmentManager();
                DialogFragment newFragment = CreateCalendarDialog.newInstance();
                newFragment.setCancelable(true);
                newFragment.show(fm, "jumpToNormalCalendar");
            } else if (url.contains("jumpToMagicCalendarIntro")) {
                MagicCalendarIntroduceActivity.start(TimeBookSubjectActivity.this, true);
            } else if (url.contains("jumpToMagicCalendar")) {
                FragmentManager fm = getSupportFragmentManager();
                DialogFragment newFragment = CreateMagicCalendarDialog.newInstance();
                newFragment.setCancelable(true);
                newFragment.show(fm, "jumpToMagicCalendar");
            } else if (url.contains("jumpToHorizontalCalendar")) {
                CalendarActivity2024.start(TimeBookSubjectActivity.this, 458);
            } else if (url.contains("jumpToVerticalCalendar")) {
                CalendarActivity2024.start(TimeBookSubjectActivity.this, 459);
            }
            // Always true, so the web view never follows a link on its own.
            return true;
        }

        /**
         * Older error callback; the post runs the state-view change on the view's thread, showing
         * a network error with a retry path.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            webView.post(() -> {
                errorStateView.setVisibility(View.VISIBLE);
                errorStateView.showException(new Exception("网络出错了"));
            });
        }

        /**
         * Newer resource-level error callback with the same handling.
         */
        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            webView.post(() -> {
                errorStateView.setVisibility(View.VISIBLE);
                errorStateView.showException(new Exception("网络出错了"));
            });
        }
    }

    /**
     * Reuses one dialog instance, updating its message, and shows it under a fixed tag.
     */
    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance(msg);
        } else {
            progressDialog.updateMessage(msg);
        }
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
    }

    /**
     * Shows a one-button message dialog that dismisses itself when tapped.
     */
    private void showMessageDialog(String message) {

        TFDialog dialog = TFDialog.newInstance();
        dialog.setMessage(message);
        dialog.setNegativeButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }
}
