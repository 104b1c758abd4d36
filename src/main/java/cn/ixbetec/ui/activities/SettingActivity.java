/*
 * Settings screen that shows the signed-in account, the cache size and a set of actions. onCreate
 * binds the views, then fills the header from UserPrefs, starts CacheSizeTask, sets up the
 * password row and stores an exposure statistic with DBFlow. The public methods that take a View
 * open other screens or dialogs. The @Subscribe methods react to EventBus events: a CountHolder
 * with count 0 starts ClearCacheTask, an UploadHolder refreshes the avatar, and any IntHolder
 * closes the screen. An update check runs checkUpdate, then handleUpdateResponse, then
 * showUpdateDialog, and these share the updateResponse field. onResume starts the stay timer that
 * onPause reads.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.CustomerLogo;
import cn.ixbetec.R;
import cn.ixbetec.util.BitmapSaver;
import cn.ixbetec.util.CacheFileUtil;
import cn.ixbetec.util.PhoneValidator;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.event.CountHolder;
import cn.ixbetec.model.event.DownloadApkCompleteEvent;
import cn.ixbetec.event.IntHolder;
import cn.ixbetec.event.UploadHolder;
import cn.ixbetec.mvp.view.ScrollListener;
import cn.ixbetec.support.api.models.UpdateResponse;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.AppLog;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.glide.transform.CropCircleTransformation;
import cn.ixbetec.support.utils.RxUtils;
import cn.ixbetec.support.utils.statistics.StatisticsExposureInfo;
import cn.ixbetec.support.utils.statistics.StatisticsStayInfo;
import cn.ixbetec.support.utils.statistics.StatisticsTimeUtils;
import cn.ixbetec.ui.accountsafe.AccountSafeActivity;
import cn.ixbetec.ui.dialogs.ClearCacheDialog;
import cn.ixbetec.ui.dialogs.ShareDialog;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.login.BindPhoneActivity;
import cn.ixbetec.ui.login.NewLoginActivity;
import cn.ixbetec.ui.mine.EditMineDataActivity;
import cn.ixbetec.ui.mine.views.SettingsItemView;
import cn.ixbetec.ui.views.textlinks.TextLinkBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;

import rx.functions.Action1;

/**
 * 设置
 */
public class SettingActivity extends BasePresenterAppCompatActivity implements ScrollListener {

    /**
     * The header line under the user name: either a login-source label or the raw account, set in
     * loadUserInfo.
     */
    @BindView(R.id.rlLoginCurHeadAccount)
    TextView tvAccountName;
    @BindView(R.id.rlLoginCurHeadName)
    TextView tvUserName;
    @BindView(R.id.rlLoginCurHeadIcon)
    ImageView ivHeadIcon;
    @BindView(R.id.ivUserSuper)
    ImageView ivSuper;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.item_clear_cache)
    SettingsItemView itemClearCache;
    @BindView(R.id.change_pwd)
    SettingsItemView changePwd;
    @BindView(R.id.change_phone)
    SettingsItemView changePhone;

    /**
     * Stored by handleUpdateResponse and read by showUpdateDialog, so the dialog can only be built
     * after a response has been handled.
     */
    UpdateResponse updateResponse;
    private TFProgressDialog progressDialog;

    /**
     * Fills the header from UserPrefs. The name and avatar are shown only when both are non-empty;
     * otherwise the name view keeps its layout text.
     */
    private void loadUserInfo() {

        final String username = UserPrefs.getUsername();
        String avatar = UserPrefs.getAvatar();
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(avatar)) {
            tvUserName.setText(username);
            // 判断头像地址
            addSubscription(BookTypeUtil.resolveUrl(avatar).subscribe(new Action1<Object>() {
                @Override
                public void call(Object uri) {
                    DrawableRequestBuilder requestBuilder = Glide.with(SettingActivity.this).load(uri);
                    requestBuilder.error(TextLinkBuilder.buildLink(username));
                    requestBuilder.centerCrop();
                    requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(SettingActivity.this)});
                    requestBuilder.into(ivHeadIcon);
                }
            }, e -> {
            }));
        }

        // The codes "1", "2" and "3" mark social logins: they show a source label and hide the
        // password row. Any other non-empty value, such as a phone number, is shown as is and
        // keeps the row visible. An empty account leaves both views untouched.
        String userAccount = UserPrefs.getUserAccount();
        if (!TextUtils.isEmpty(userAccount)) {
            changePwd.setVisibility(View.GONE);
            if (userAccount.equals("2")) {
                tvAccountName.setText("来自QQ");
            } else if (userAccount.equals("1")) {
                tvAccountName.setText("来自新浪微博");
            } else if (userAccount.equals("3")) {
                tvAccountName.setText("来自微信");
            } else {
                changePwd.setVisibility(View.VISIBLE);
                tvAccountName.setText(userAccount);
            }

        }
    }

    /**
     * The enforce flag is reset to -1 before each request, so a forced-upgrade flag from an
     * earlier check stays cleared unless this response is newer.
     */
    private void checkUpdate() {
        UserPrefs.setIsEnforce(-1);
        // The numbers passed here are sent to the server unchanged. Network errors are ignored,
        // and a failed response shows its server text unless that text is the already-latest
        // message.
        addSubscription(apiService.getLatestVersion(20241202, 2)
                                  .compose(RxUtils.io())
                                  .subscribe(response -> {
                                      AppLog.logHepDebug("App更新检测：" + new Gson().toJson(response));
                                      if (response.success()) {
                                          handleUpdateResponse(response);
                                      } else {
                                          if (!response.info.equals("已是最新版本")) {
                                              Toast.makeText(this, response.info, Toast.LENGTH_SHORT).show();
                                          }
                                      }
                                  }, e1 -> {
                                  }));
    }

    /**
     * UserPrefs.getFrom() is concatenated with "" so the value compares as a string whatever its
     * type. A value of "-1" renames the row to set-password and makes a click open
     * SetPassActivity. Any other value makes the click open NewLoginActivity with type 5.
     */
    private void initChangePwd() {
        String from = UserPrefs.getFrom() + "";
        if (from.equals("-1")) {
            changePwd.setTitle("设置密码");
        }

        if (!PhoneValidator.isValid(UserPrefs.getUserAccount())) {
            changePhone.setVisibility(View.GONE);
        } else {
            changePhone.setVisibility(View.GONE);
        }

        com.jakewharton.rxbinding.view.RxView.clicks(changePwd)
                .subscribe(v -> {
                    if (from.equals("-1")) {
                        SetPassActivity.start(this);
                    } else {
                        NewLoginActivity.startWithType(this, 5);
                    }
                }, e -> {
                    LogUtils2.logWarnWithTrace(tag, e.getMessage(), e);
                });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * Returns true only when the server version is greater than the built-in 20241202. For
     * example, 20241202 returns false with no dialog, while 20241203 stores the enforce flag and
     * opens the dialog.
     */
    private boolean handleUpdateResponse(UpdateResponse response) {
        updateResponse = response;
        // 将转义的换行符还原
        updateResponse.info = updateResponse.info.replace("\\n", "\n");

        if (20241202 >= updateResponse.getVersion()) {
            return false;
        }
        UserPrefs.setIsEnforce(updateResponse.getEnforce());
        showUpdateDialog();
        return true;
    }

    /**
     * Configures the appupdate library from updateResponse and starts the download. The upgrade is
     * forced only when enforce equals 1. The APK is named from the version, so version 20250101
     * becomes photoapp20250101.apk, and the version name is that same number as text.
     */
    public void showUpdateDialog() {
        com.azhon.appupdate.config.UpdateConfiguration config = new com.azhon.appupdate.config.UpdateConfiguration();
        config.setEnableLog(false);
        config.setJumpInstallPage(true);
        config.setDialogButtonColor(-1);
        config.setShowNotification(true);
        config.setShowBgdToast(true);
        config.setForcedUpgrade(updateResponse.getEnforce() == 1);
        config.setDialogButtonColor(getResources().getColor(R.color.colorPrimary));
        config.setDialogButtonTextColor(Color.parseColor("#76BBAD"));

        com.azhon.appupdate.manager.DownloadManager updateManager = com.azhon.appupdate.manager.DownloadManager.getInstance(this);
        updateManager.setApkName("photoapp" + updateResponse.getVersion() + ".apk");
        updateManager.setApkUrl(updateResponse.getDownUrl());
        updateManager.setSmallIcon(R.mipmap.ic_launcher);
        updateManager.setShowNewerToast(false);
        updateManager.setConfiguration(config);
        updateManager.setApkVersionCode(updateResponse.getVersion());
        updateManager.setApkVersionName(updateResponse.getVersion() + "");
        updateManager.setApkDescription(updateResponse.info);
        updateManager.download();
    }

    public void bindPhone(View view) {
        BindPhoneActivity.startChangePhone(this);
    }

    public void clickAbout(View view) {
        AboutActivity.start(this);
    }

    public void clickAccountManage(View view) {
        AccountManageActivity.start(this);
    }

    public void clickCheckUpdate(View view) {
        checkUpdate();
    }

    /**
     * Only shows the confirmation dialog. The cache is actually cleared in onEvent(CountHolder)
     * when a count of 0 arrives.
     */
    public void clickClearCache(View view) {
        ClearCacheDialog
                .newInstance(getString(R.string.dialog_clear_cache), "清空缓存数据", getString(R.string.dialog_cancel))
                .show(getSupportFragmentManager(), "dialog");
    }

    public void clickGetInfo(View view) {
        WebViewActivity.startWebView(this, WebUrls.agreementUrl, getResources().getString(R.string.about_info), false);
    }

    public void clickItvAccountManage(View view) {
        ItvBindActivity.start(this);
    }

    public void clickPicQuality(View view) {
        PicQualityActivity.start(this);
    }

    public void clickPushSetting(View view) {
        PushSettingActivity.launch(this);
    }

    /**
     * Shares the share-content text, that text followed by the app page address, two images made
     * from app resources, and no custom logos.
     */
    public void clickShareFriend(View view) {
        new ShareDialog(this)
                .showShareWithContent(getResources().getString(R.string.share_content), getResources().getString(R.string.share_content) + "http://www.photo-app.example/app.html", BitmapSaver.saveResourceImage(this, R.mipmap.ic_launcher), BitmapSaver.saveResourceImage(this, R.drawable.setting_sina_share_img), "http://www.photo-app.example/app.html", new CustomerLogo[0]);
    }

    public void clickUserAccount(View view) {
        EditMineDataActivity.start(this, UserPrefs.getUserUid(), false);
    }

    // 下载apk回调
    @Subscribe
    public void downloadApkComplete(DownloadApkCompleteEvent holder) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 账户安全
     */
    public void gotoAccountSafe(View view) {
        AccountSafeActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, a successful result with data is only logged; nothing else is
        // done.
        if (requestCode == 7528 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            LogUtils2.logDebug(tag, "test : 扫一扫返回结果。");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before setSupportActionBar and loadUserInfo, because both use the bound fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 加载用户信息
        loadUserInfo();

        // 缓存文件大小
        CacheSizeTask cacheSizeTask = new CacheSizeTask();
        // Runs off the main thread; the cache-size subtitle is filled in later by
        // CacheSizeTask.onPostExecute.
        cacheSizeTask.execute();

        initChangePwd();

        // One exposure row is inserted each time the screen is created, including after
        // recreation.
        FlowManager.getModelAdapter(StatisticsExposureInfo.class).insert(new StatisticsExposureInfo("TF_BP_APP_E_027", 6));
    }

    /**
     * Any IntHolder event closes this screen, whatever its value.
     */
    @Subscribe
    public void onEvent(IntHolder holder) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stores the stay time counted from the start time that onResume set.
        FlowManager.getModelAdapter(StatisticsStayInfo.class).insert(new StatisticsStayInfo("TF_BP_APP_R_035", 6, StatisticsTimeUtils.getStayTime()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 设置停留时间开始时间
        StatisticsTimeUtils.setStartTime();
    }

    /**
     * Only code 3 counts as a finished avatar upload. It reloads the icon from the uploaded file
     * with the same center-crop and circle transform as loadUserInfo, and re-reads the name from
     * UserPrefs. Other codes and null are ignored.
     */
    @Subscribe
    public void onEvent(UploadHolder holder) {
        if (holder != null) {
            if (holder.code == 3) {
                // 更新头像
                DrawableRequestBuilder requestBuilder = Glide.with(SettingActivity.this).load(holder.file);

                requestBuilder.centerCrop();
                requestBuilder.bitmapTransform(new Transformation[]{new CropCircleTransformation(SettingActivity.this)});
                requestBuilder.into(ivHeadIcon);

                tvUserName.setText(UserPrefs.getUsername());
            }
        }
    }

    @Subscribe
    public void onEvent(CountHolder holder) {
        int count = holder.count;
        // Count 0 clears the cache after a toast. Count 1 and any other value do nothing.
        switch (count) {
            case 0:
                // 清理缓存
                Toast.makeText(this, "清空缓存数据", Toast.LENGTH_SHORT).show();
                new ClearCacheTask().execute();
                break;
            case 1:
                // 取消清理缓存
                break;
        }
    }

    /**
     * Deletes the cache, temp, image and data cache folders one after another in the background.
     * Because they share one try block, an exception in one deletion skips the folders after it.
     * The subtitle is blanked on the main thread afterwards whatever happened.
     */
    class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // 清空缓存文件通用版
                CacheFileUtil.deleteDir(CacheFileUtil.getCacheDir());
                CacheFileUtil.deleteDir(CacheFileUtil.getTempDir());
                CacheFileUtil.deleteDir(CacheFileUtil.getImageCacheDir());
                CacheFileUtil.deleteDir(CacheFileUtil.getDataCacheDir());
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            itemClearCache.setSubTitle("");
        }
    }

    /**
     * 计算缓存文件大小的异步任务
     */
    class CacheSizeTask extends AsyncTask<Void, Void, Void> {
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible on the main thread.
         */
        private long cacheSize;

        @Override
        protected Void doInBackground(Void... params) {
            cacheSize = 0;
            try {

                if (CacheFileUtil.getCacheDir().exists()) {
                    cacheSize += CacheFileUtil.getFolderSize(CacheFileUtil.getCacheDir());
                }

                if (CacheFileUtil.getTempDir().exists()) {
                    cacheSize += CacheFileUtil.getFolderSize(CacheFileUtil.getTempDir());
                }

                if (CacheFileUtil.getImageCacheDir().exists()) {
                    cacheSize += CacheFileUtil.getFolderSize(CacheFileUtil.getImageCacheDir());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Shows the byte total as text formatted by CacheFileUtil.formatSize.
            itemClearCache.setSubTitle(CacheFileUtil.formatSize(cacheSize));
        }
    }
}
