/*
 * Launch screen that decides where the app goes next. On a first open (the stored flag is not 1)
 * it shows an agreement dialog; otherwise it records an exposure and calls `dispatchLaunch`.
 * `dispatchLaunch` stores the flag, starts the statistics upload and the filter-URL fetch, and
 * parses the intent. Deep links are routed by scheme. Without a deep link, `showGuide` either
 * opens the guide screen (result 102) or starts a 3-second delay whose handler message calls
 * `checkBindPhone`. `checkBindPhone` may clear the local account, then `goNextPage` opens the main
 * screen or runs `checkUserLimit`.
 */
package cn.ixbetec.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.util.NetworkUtils;
import cn.ixbetec.model.event.DownloadApkCompleteEvent;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.open.util.LogUtils;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.AccountObj;
import cn.ixbetec.support.utils.AppLog;
import cn.ixbetec.support.utils.ChannelUtils;
import cn.ixbetec.support.utils.FirstRunGate;
import cn.ixbetec.support.utils.JsonUtils;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.PreferenceUtils;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.support.utils.statistics.StatisticsClickInfo;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.ui.albumbook.SelectBookTypeActivity;
import cn.ixbetec.ui.crowdfunding.CrowdfundingActivity;
import cn.ixbetec.ui.dialogs.TFDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.mine.EditMineDataActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class SplashActivity extends BasePresenterAppCompatActivity implements ScrollListener {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    private String scheme;
    private String dataString;
    private String adUrl = "";
    private TFProgressDialog progressDialog;
    /**
     * This flag and `delayDone` are set by independent asynchronous paths in either order, and
     * `tryShowSkip` needs both.
     */
    private boolean statisticsDone;// 统计上传是否完成
    private boolean delayDone;// 是否已进入闪屏等待
    /**
     * Set to true only by `parseIntent`, and only when both the scheme and the data string are
     * non-empty.
     */
    private boolean fromScheme = false;

    /**
     * Keeps only a weak reference, so a pending delayed message does not hold a destroyed
     * activity. Any message it receives calls `checkBindPhone`.
     */
    static class SplashHandler extends Handler {
        private WeakReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                activity.checkBindPhone();
            }
        }
    }

    private final SplashHandler handler = new SplashHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // One specific channel value selects a different logo drawable; every other channel uses
        // the default splash logo.
        String channel = ChannelUtils.getChannel(getApplicationContext());
        if ("baidu".equals(channel)) {
            logo.setImageResource(R.drawable.baidu_first);
        } else {
            logo.setImageResource(R.drawable.splash_logo);
        }

        // The flag is stored as an int with a default of 0. Any value other than 1 means the
        // agreement was never accepted; `dispatchLaunch` writes 1.
        int firstOpen = (int) PreferenceUtils.getValue(this, PreferenceUtils.firstOpenKey, 0);
        if (firstOpen != 1) {
            showAgreementDialog();
        } else {
            // This exposure row is stored locally and sent later by `uploadStatistics`. The agree
            // path in `showAgreementDialog` inserts the same row.
            FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_030", 7));
            dispatchLaunch();
        }
    }

    /**
     * 用户限制：判断用户是否完善了用户个人信息。
     */
    private void checkUserLimit() {
        // The user info is saved before any branch. A `limitType` of 0 opens the main screen,
        // passing the scheme data if it is present. A `limitType` of 1 opens the profile editor
        // with the user id. Any other value opens nothing but still finishes. A non-success
        // response opens the main screen; a request error opens the main screen without the scheme
        // data.
        addSubscription(apiService.getUserLimit().compose(SchedulerTransformers.io()).subscribe(response -> {
            AppLog.logHepDebug("userLimit："+ new Gson().toJson(response));
            if (response.success()) {
                UserPrefs.saveUserInfo(response.getUserInfo());
                if (response.getLimitType() == 0) {
                    if (fromScheme) {
                        MainActivity.startWithScheme(SplashActivity.this, scheme, dataString);
                    } else {
                        MainActivity.start(SplashActivity.this);
                    }
                } else if (response.getLimitType() == 1) {
                    EditMineDataActivity.start(SplashActivity.this, response.getUserInfo().getUserId(), true);
                }
                finish();
            } else {
                if (fromScheme) {
                    MainActivity.startWithScheme(this, scheme, dataString);
                } else {
                    MainActivity.start(this);
                }
                finish();
            }
        }, throwable -> {
            MainActivity.start(this);
        }));
    }

    /**
     * 检查当前账号是否绑定手机，未绑定则清除本地账号信息
     */
    private void checkBindPhone() {
        String mUserUid = UserPrefs.getUserUid();
        // With no stored uid there is no account to check, so it goes straight on.
        if (!TextUtils.isEmpty(mUserUid)) {
            apiService.getCurrentBindPhone().compose(SchedulerTransformers.io()).subscribe(bindPhoneResponse -> {
                AppLog.logHepDebug("getCurrentBindPhone："+ new Gson().toJson(bindPhoneResponse));
                // Empty data counts as no bound phone. The account row, the drafts and all stored
                // identity values are cleared. Because `preUserUid` is cleared too, `goNextPage`
                // finds no uid and opens the main screen without a logged-in user.
                if (TextUtils.isEmpty(bindPhoneResponse.getData())) {
                    // 删除account信息
                    AccountObj.deleteById(mUserUid);
                    // 清空草稿箱
                    UserPrefs.clearPublishDraft();
                    // 清除本地信息
                    UserPrefs.setUserAccount("");
                    UserPrefs.setAvatar("");
                    UserPrefs.setUserType(0);
                    UserPrefs.setUsername("");
                    UserPrefs.setUserUid("");
                    UserPrefs.setPreUserUid("");
                    // 跳转界面
                    goNextPage();
                } else {
                    // 跳转界面
                    goNextPage();
                }
            }, throwable -> {
                // With no network the local account is kept so the app can start offline. Any
                // other error is handled the same way as an unbound phone.
                if (!NetworkUtils.isNetworkAvailable(this.getBaseContext())) {
                    // 跳转界面
                    goNextPage();
                } else {
                    // 删除account信息
                    AccountObj.deleteById(mUserUid);
                    // 清空草稿箱
                    UserPrefs.clearPublishDraft();
                    // 清除本地信息
                    UserPrefs.setUserAccount("");
                    UserPrefs.setAvatar("");
                    UserPrefs.setUserType(0);
                    UserPrefs.setUsername("");
                    UserPrefs.setUserUid("");
                    UserPrefs.setPreUserUid("");
                    // 跳转界面
                    goNextPage();
                }
            });
        } else {
            // 跳转界面
            goNextPage();
        }
    }
    /**
     * 数据上传的统计
     */
    private void uploadStatistics() {
        // The three tables are read once here. A later success deletes the whole table, not just
        // these rows.
        final List<StatisticsClickInfo> clickInfos = SQLite.select().from(StatisticsClickInfo.class).queryList();
        final List<StatisticsExposureInfo> exposureInfos = SQLite.select().from(StatisticsExposureInfo.class).queryList();
        final List<StatisticsStayInfo> stayInfos = SQLite.select().from(StatisticsStayInfo.class).queryList();
        AppLog.logHepDebug("clickInfos:"+new Gson().toJson(clickInfos));
        AppLog.logHepDebug("exposureInfos:"+new Gson().toJson(exposureInfos));
        AppLog.logHepDebug("stayInfos:"+new Gson().toJson(stayInfos));
        AppLog.logHepDebug(Build.MODEL +"-"+Build.VERSION.RELEASE +"-4.6.1-"+DisplayUtils.getScreenWidth(this)+"X"+DisplayUtils.getScreenHeight(this));
        // The steps run one after another: register device info, then the click batch, then the
        // exposure batch, then the stay batch. An empty list emits null, which the next step
        // treats as "nothing to delete" before sending its own batch. For example, with no click
        // rows the second step gets null, keeps the click table and posts the exposures. An error
        // at any step skips the remaining steps and goes to the error handler.
        addSubscription(apiService.reportFirstRun(Build.MODEL, Build.VERSION.RELEASE, "4.6.1", DisplayUtils.getScreenWidth(this) + "X" + DisplayUtils.getScreenHeight(this)).flatMap(response -> {
            AppLog.logHepDebug("手机基本信息注册"+new Gson().toJson(response));
            if (clickInfos.size() != 0) {
                JsonObject obj = new JsonObject();
                // The body is a JSON object with a single "data" property whose value is the list
                // serialized as a string.
                obj.addProperty("data", JsonUtils.toJson(clickInfos));
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), obj.toString());
                return apiService.postJsonToUrl("http://www.app-stats.example/bpdata/ce", requestBody);
            }
            return Observable.just(null);
        }).flatMap(statisticsResponse -> {
            AppLog.logHepDebug("数据统计1："+new Gson().toJson(statisticsResponse));
            // A table is cleared only when the response data equals "success".
            if (statisticsResponse != null && TextUtils.equals(statisticsResponse.getData(), "success")) {
                // 删除数据库数据
                Delete.table(StatisticsClickInfo.class);
            }
            if (exposureInfos.size() != 0) {
                JsonObject obj = new JsonObject();
                obj.addProperty("data", JsonUtils.toJson(exposureInfos));
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), obj.toString());
                return apiService.postJsonToUrl2("http://www.app-stats.example/bpdata/ee", requestBody);
            }
            return Observable.just(null);
        }).flatMap(statisticsResponse -> {
            AppLog.logHepDebug("数据统计2："+new Gson().toJson(statisticsResponse));
            if (statisticsResponse != null && TextUtils.equals(statisticsResponse.getData(), "success")) {
                // 删除数据库数据
                Delete.table(StatisticsExposureInfo.class);
            }
            // 驻留信息
            if (stayInfos.size() != 0) {
                JsonObject obj = new JsonObject();
                obj.addProperty("data", JsonUtils.toJson(stayInfos));
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), obj.toString());
                return apiService.postJsonToUrl3("http://www.app-stats.example/bpdata/re", requestBody);
            }
            return Observable.just(null);
        }).compose(SchedulerTransformers.io()).subscribe(statisticsResponse -> {
            AppLog.logHepDebug("数据统计3："+new Gson().toJson(statisticsResponse));
            if (statisticsResponse != null && TextUtils.equals(statisticsResponse.getData(), "success")) {
                // 删除数据库数据
                Delete.table(StatisticsStayInfo.class);
            }
            // 结束统计
            statisticsDone = true;
            tryShowSkip();
        }, throwable -> {
            AppLog.logHepDebug("数据请求异常"+throwable.getMessage());
            // 结束统计
            statisticsDone = true;
            tryShowSkip();
            Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }));
        //获取DNS List
        addSubscription(apiService.getFilterUrls()
                .compose(SchedulerTransformers.io())
                .subscribe(dnsListResponse -> {
                    AppLog.logHepDebug("getDNSListData："+new Gson().toJson(dnsListResponse));
                    LogUtils.d("Dns_data",dnsListResponse.getData().get(0));
                    // Stores the whole returned list in preferences; the line above logs only its
                    // first element.
                    UserPrefs.setDnsList(dnsListResponse.getData());
                }, throwable -> {
                    LogUtils.d("Dns_data",throwable.toString());
                }));
    }

    /**
     * 解析外部跳转传入的 scheme 与数据
     */
    private void parseIntent() {
        scheme = getIntent().getScheme();
        dataString = getIntent().getDataString();
        if (scheme != null && !scheme.equals("") && dataString != null && !dataString.equals(""))
            fromScheme = true;
    }
    /**
     * 跳转到下个界面
     */
    private void goNextPage() {
        // Offline, it opens the main screen with no account checks.
        if (!NetworkUtils.isNetworkAvailable(this.getBaseContext())) {
            MainActivity.startWithFlags(this, true);
            finish();
        } else {
            // A saved previous uid is promoted to the current uid, then cleared, before the login
            // check.
            if (!TextUtils.isEmpty(UserPrefs.getPreUserUid())) {
                UserPrefs.setUserUid(UserPrefs.getPreUserUid());
                UserPrefs.setPreUserUid("");
            }
            if (TextUtils.isEmpty(UserPrefs.getUserUid())) {
                MainActivity.startWithFlags(this, true);
                finish();
            } else {
                // `checkUserLimit` finishes this activity once its request returns a response.
                checkUserLimit();
            }
        }
    }

    /**
     * 处理 ixbetec 协议的书籍跳转
     */
    private void handleBookLink() {
        Intent intent = SplashActivity.this.getIntent();
        Uri uri = intent.getData();
        // Both query parameters must be present for the book lookup. `bookType` is later passed to
        // `Integer.parseInt`, so it must be numeric.
        String bookType = uri.getQueryParameter("bookType");
        String bookId = uri.getQueryParameter("dataId");
        // The main and crowdfunding screens open whether or not the book parameters exist.
        MainActivity.startWithFlags(SplashActivity.this, true);
        CrowdfundingActivity.start(SplashActivity.this, true);
        if (!TextUtils.isEmpty(bookType) && !TextUtils.isEmpty(bookId)) {
            apiService.getPodBookInfo(bookId, bookType, "1").compose(SchedulerTransformers.io()).subscribe(response -> {
                if (response.success()) {
                    MineTimeBookActivity.launchScrollToBook(SplashActivity.this, UserPrefs.getUserUid(), "", response.getBookInfo().getBookId(), Integer.parseInt(bookType), true);
                }
            }, throwable -> {
                LogUtils2.logErrorWithTrace(this.tag, "error", throwable);
            });
            // Runs right after subscribing, before the response arrives, and only when both
            // parameters were present.
            finish();
        }
    }

    private void onSplashDelayDone() {
        // Sets its half of the skip condition, then schedules message 1 so that `checkBindPhone`
        // runs 3000 ms later.
        delayDone = true;
        tryShowSkip();
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * 通过判断是否是第一次打开而展示引导页。
     */
    private void showGuide() {
        // The key makes `onFirstTime` run once per install. That path opens the guide with request
        // code 102; every later launch goes through `onSplashDelayDone`.
        new FirstRunGate().runOnce("show_guide_20241202", new FirstRunGate.FirstRunCallback() {
            @Override
            public void onFirstTime() {
                GuideActivity.start(SplashActivity.this, 102);
            }

            @Override
            public void onAlreadyDone() {
                onSplashDelayDone();
            }
        });
    }

    private void tryShowSkip() {
        // Both flags must be set. For example, if the upload finishes at 1 s and the delay starts
        // later, the button appears when the delay starts. Tapping it calls `checkBindPhone`
        // directly; the delayed message is not removed here.
        if (statisticsDone && delayDone) {
            tvSkip.setVisibility(View.VISIBLE);
            tvSkip.setOnClickListener(v -> checkBindPhone());
        }
    }

    /**
     * Cannot be cancelled. Agreeing reopens the agreement dialog; refusing finishes the activity
     * and terminates the process with `System.exit(0)`.
     */
    public void showExitDialog(){
        TFDialog dialog = TFDialog.newInstance();
        dialog.setTitle(R.string.dialog_reminder_title);
        dialog.setMessage(R.string.dialog_agreement_content);
        dialog.setPositiveButton(R.string.dialog_to_agree_app,v->{
            dialog.dismiss();
            dialog.dismiss();
            showAgreementDialog();
        });
        dialog.setNegativeButton(R.string.dialog_exit_app,v->{
            dialog.dismiss();
            finish();
            System.exit(0);
        });
        dialog.show(getSupportFragmentManager(), tag);
        dialog.setCancelable(false);
    }

    public void dispatchLaunch(){
        // Written first, so the next launch skips the agreement dialog.
        PreferenceUtils.putValue(this, PreferenceUtils.firstOpenKey, 1);
        // The upload runs asynchronously, so its callbacks can arrive after a deep-link branch
        // below has already finished the activity.
        uploadStatistics();
        parseIntent();
        if (fromScheme) {
            Uri uri = getIntent().getData();
            String scheme = getIntent().getScheme();
            // `fromScheme` guarantees that the scheme is non-null here. This local variable holds
            // the same value as the field.
            switch (scheme) {
                case "ixbetec":
                    handleBookLink();
                    break;
                case "timeface3Dpress":
                    MainActivity.start(SplashActivity.this);
                    // For the second scheme, the URI path picks an extra screen opened on top of
                    // the main screen; any other path opens only the main screen.
                    if ("/publish".equals(uri.getPath())) {
                        PublishEditActivity.startEventPublish(SplashActivity.this, "");
                    } else if ("/quick_book".equals(uri.getPath())) {
                        SelectBookTypeActivity.start(SplashActivity.this);
                    }
                    finish();
                    break;
                default:
                    MainActivity.start(SplashActivity.this);
                    finish();
                    break;
            }
        } else {
            // Without a deep link the flow continues to the guide or to the timed delay.
            showGuide();
        }
    }

    /**
     * Builds a non-cancellable agreement dialog. Agreeing initialises the app components, records
     * the splash exposure and continues into `dispatchLaunch`. Refusing opens `showExitDialog`.
     */
    public void showAgreementDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        Dialog dialog = new Dialog(this, R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = inflater.inflate(R.layout.dialog_standard_agreement, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv = (TextView) view.findViewById(R.id.dialog_positive_button);
        tv.setText(R.string.dialog_agree_app);
        view.findViewById(R.id.dialog_positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                IxbeTecApp.getInstance().initMainProcessComponents();
                //同意隐私协议 闪屏曝光
                FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_030", 7));
                dispatchLaunch();
            }
        });
        TextView nobtn = (TextView) view.findViewById(R.id.dialog_negative_button);
        nobtn.setText(R.string.dialog_no_agree_app);
        view.findViewById(R.id.dialog_negative_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showExitDialog();
            }
        });

        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        title.setText(R.string.dialog_reminder_title);
        TextView message = (TextView) view.findViewById(R.id.dialog_message);

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // The dialog is 80% of the display width; for example, 1080 px gives 864 px.
        params.width = (int) (display.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(params);
        dialog.setContentView(view);
        dialog.show();

        String privacy_policy_1 = getResources().getString(R.string.dialog_privacy_policy_1);
        String privacy_policy_2 = getResources().getString(R.string.dialog_privacy_policy_2);
        String privacy_policy_3 = getResources().getString(R.string.dialog_privacy_policy_3);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The three strings are joined, and only the middle one becomes a link. For example,
        // lengths 10, 6 and 20 make the span cover characters 10 to 16.
        builder.append(privacy_policy_1 + privacy_policy_2 + privacy_policy_3);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse(WebUrls.agreementUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the agreement URL with an `ACTION_VIEW` intent.
                startActivity(intent);
            }
        }, privacy_policy_1.length(), privacy_policy_1.length() + privacy_policy_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        message.setText(builder);

        // The color span covers the same range as the click span.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#087af4")), privacy_policy_1.length(),
                privacy_policy_1.length() + privacy_policy_2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // `LinkMovementMethod` is needed for the `ClickableSpan` to receive taps. The second
        // `setText` brings in the color span added after the first one.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setText(builder);
    }

    /**
     * EventBus subscriber for the download-complete event. It dismisses the progress dialog and
     * closes the splash screen.
     */
    @Subscribe
    public void downloadApkComplete(DownloadApkCompleteEvent event) {
        progressDialog.dismiss();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the return from the ad web page: with `RESULT_OK` it sends message 1 at once,
        // continuing to `checkBindPhone`. 102 is the return from the guide: it calls
        // `checkBindPhone` whatever the result code.
        switch (requestCode) {
            // 播放广告
            case 101:
                if (resultCode == RESULT_OK) {
                    handler.sendEmptyMessage(1);
                }
                break;
            case 102:
                checkBindPhone();
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed message so `checkBindPhone` cannot run after destruction.
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * 跳转到广告
     *
     * @param view view
     */
    public void toAd(View view) {
        // Does nothing while `adUrl` is empty. Otherwise it cancels the delayed message so the
        // flow waits for result 101. A `share` parameter equal to "0" passes true as the last
        // argument.
        if (!TextUtils.isEmpty(adUrl)) {
            handler.removeMessages(1);
            Uri uri = Uri.parse(adUrl);
            String share = uri.getQueryParameter("share");
            WebViewActivity.startWebViewForResult(SplashActivity.this, adUrl, "", 101, !TextUtils.isEmpty(share) && share.equals("0"));
        }
    }
}
