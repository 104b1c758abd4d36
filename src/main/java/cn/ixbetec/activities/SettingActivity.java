/*
 * Runs the settings screen: it shows the stored user name, the login source, the membership state
 * and the cache size, and sends each tap to another screen, a dialog or a background task.
 * onCreate binds the views, sets up the toolbar, fills in the account info and starts the
 * cache-size task. An update check stores the server reply in updateResponse and compares its
 * version with the built-in number 20160805. When the server version is newer, it opens a dialog.
 * isApkOutdated and buildDownloadRequest read that stored reply, so they only make sense once a
 * check has returned. EventBus subscribers close the screen, refresh the avatar, or clear the
 * cache on request.
 */
package cn.ixbetec.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.api.models.PushItem;
import cn.ixbetec.api.models.PushResponse;
import cn.ixbetec.api.models.UpdateResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.PackageUtil;
import cn.ixbetec.common.utils.ResourceUtils;
import cn.ixbetec.dialogs.ClearCacheDialog;
import cn.ixbetec.dialogs.ShareDialog;
import cn.ixbetec.dialogs.TFDialog;
import cn.ixbetec.events.AvatarChangedEvent;
import cn.ixbetec.events.ClearCacheEvent;
import cn.ixbetec.events.DataChangedEvent;
import cn.ixbetec.managers.listeners.ActionCallback;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.ThemeHelper;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.glide.transform.CircleTransformation;
import cn.ixbetec.utils.rx.RxSchedulers;

import com.bumptech.glide.Glide;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseAppCompatActivity implements ActionCallback {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @Bind(R.id.iv_super)
    ImageView ivSuper;
    @Bind(R.id.tv_cache_size)
    TextView tvCacheSize;
    /**
     * Assigned only in handleUpdateResponse and null before the first successful check;
     * isApkOutdated and buildDownloadRequest dereference it.
     */
    UpdateResponse updateResponse;

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Views must be bound before setSupportActionBar, because toolbar stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because the toolbar was installed on the
        // previous line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showAccountInfo();
        new LoadCacheSizeTask(this).execute();
    }

    private void showAccountInfo() {
        String name = UserPrefs.getUserName();
        String userId = UserPrefs.getUserId();

        // The membership lookup runs only when both the name and the user id are stored; otherwise
        // the name and state views keep their layout defaults.
        if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(userId)){
            tvUserName.setText(name);
            // Success goes to a MemberStateAction built with this activity and the name; any error
            // goes to logThrowable.
            addSubscription(BookTypeUtil.getMemberState(userId).a(new MemberStateAction(this, name), SettingActivity::logThrowable));
        }

        String loignType = UserPrefs.getLoginType();
        //显示登录来源 1=新浪微博,2=QQ,3=微信
        if (!TextUtils.isEmpty(loignType)) {
            if (loignType.equals("2")) {
                tvAccountName.setText("来自QQ");
            } else if (loignType.equals("1")) {
                tvAccountName.setText("来自新浪微博");
            } else if (loignType.equals("3")) {
                tvAccountName.setText("来自微信");
            } else {
                // Any other non-empty login type is shown as the raw stored value, so a stored "4"
                // displays "4".
                tvAccountName.setText(loignType);
            }
        }
    }

    private static void logThrowable(Throwable throwable) {
    }

    public void clickUserAccount(View view) {
        EditMineDataActivity.start(this, UserPrefs.getUserInfo(), false);
    }
    public void clickPicQuality(View view) {
        PicQualityActivity.start(this);
    }

    public void clickPushSetting(View view) {
        PushSettingActivity.start(this);
    }

    public void clickClearCache(View view) {
        // The dialog is shown under the tag "dialog" through the support fragment manager.
        ClearCacheDialog clearCacheDialog = ClearCacheDialog.newInstance(getString(R.string.dialog_title), "清空缓存数据", getString(R.string.cancel));
        clearCacheDialog.show(getSupportFragmentManager(), "dialog");
    }

    public void clickShareFriend(View view) {
        // The same invite message is used twice, once alone and once with the download link
        // appended; the launcher icon and the default head image are passed as bitmaps.
        new ShareDialog(this).share(
                getResources().getString(R.string.invite_message),
                getResources().getString(R.string.invite_message) + "http://www.photobook.example/app.html",
                ResourceUtils.getBitmap(this, R.mipmap.ic_launcher),
                ResourceUtils.getBitmap(this, R.drawable.head_default),
                "http://www.photobook.example/app.html");
    }

    public void clickAbout(View view) {
        AboutActivity.start(this);
    }

    public void clickCheckUpdate(View view) {
        checkUpdate();
    }

    public void clickAccountManage(View view) {
        AccountManageActivity.start(this);
    }

    public void clickItvAccountManage(View view) {
        ItvBindActivity.start(this);
    }

    private void checkUpdate() {
        // The constant 20160805 is also the local version compared in handleUpdateResponse, so
        // both places must change together; results go to handleUpdate and errors to onLoadError.
        addSubscription(BookService.checkUpdate(20160805, 2)
                .a(RxSchedulers.applySchedulers()).a(this::handleUpdate, SettingActivity::onLoadError));
    }

    private void handleUpdate(UpdateResponse response) {
        handleUpdateResponse(response);
    }

    static void onLoadError(Throwable throwable) {
    }

    private void handleUpdateResponse(UpdateResponse response) {
        updateResponse = response;
        // An unsuccessful reply shows the server's info text as a toast, and no dialog opens.
        if (!updateResponse.success()) {
            Toast.makeText(this, updateResponse.info, Toast.LENGTH_SHORT).show();
        } else {
            // Only a strictly newer server version opens the dialog. For example, a server version
            // of 20160805 shows the up-to-date toast, while 20160901 leads to the update prompt.
            if (20160805 >= updateResponse.getVersion()) {
                Toast.makeText(this, "已是最新版本。", Toast.LENGTH_SHORT).show();
            } else {
                // 将转义的换行符还原
                updateResponse.info = updateResponse.info.replace("\\n", "\n");
                final TFDialog dialog = TFDialog.newInstance().setTitle(R.string.version_update).setMessage(updateResponse.info);
                // Both button listeners get this activity and the dialog, so they can act on the
                // activity and dismiss the dialog.
                dialog.setPositiveButton(R.string.update_imm, new UpdateConfirmListener(this, dialog));
                dialog.setNegativeButton(R.string.later_update, new UpdateLaterListener(this, dialog));
                dialog.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * Builds a one-item PushResponse on the device, with the download-complete text and fixed type
     * and id values, and passes it to ThemeHelper to show as a notification; nothing is fetched.
     */
    final void notifyDownloadComplete() {
        List<PushItem> result = new ArrayList<>();
        PushResponse response = new PushResponse();
        PushItem item = new PushItem();
        item.setAlert("新版本已下载成功，点击安装更新！");
        item.setDataType(33);
        item.setPushId(51);
        result.add(item);
        response.setDatas(result);
        ThemeHelper.showPushNotification(IxbeTecApp.getInstance(), response, true);
    }

    /**
     * Returns true when no APK path is saved, when the file is gone, or when the saved APK's
     * versionCode is lower than the server version. For example, a saved 20160805 against a server
     * 20160901 gives true. The checks run in order, so getApkInfo is only reached for an existing
     * file.
     */
    final boolean isApkOutdated() {
        return TextUtils.isEmpty(UserPrefs.getApkPath())
                || !new File(UserPrefs.getApkPath()).exists()
                || PackageUtil.getApkInfo(this, UserPrefs.getApkPath()).versionCode < updateResponse.getVersion();
    }

    /**
     * Same titles and button labels as the update prompt, but the positive listener takes the user
     * to the download manager instead.
     */
    final void showManualDownloadDialog() {
        final TFDialog dialog = TFDialog.newInstance()
                .setTitle(R.string.version_update)
                .setMessage("请手动 “开启” 下载管理程序才能完成新版本下载。");
        dialog.setPositiveButton(R.string.update_imm, new OpenDownloadManagerListener(this, dialog));
        dialog.setNegativeButton(R.string.later_update, new CancelManualDownloadListener(this, dialog));
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Writes to the app's external Downloads directory with a name built from the server version,
     * for example "PhotoBook20160901.apk". Both mobile data and Wi-Fi are allowed, and roaming is
     * permitted.
     */
    final DownloadManager.Request buildDownloadRequest() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateResponse.getDownUrl()));
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "PhotoBook" + updateResponse.getVersion() + ".apk");
        request.setTitle(getString(R.string.app_name));
        request.setDescription(getString(R.string.app_name));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // setNotificationVisibility exists only from API level 11, hence the guard.
        if (Build.VERSION.SDK_INT >= 11)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setAllowedOverRoaming(true);
        return request;
    }

    /**
     * Any DataChangedEvent closes this screen, whatever it carries.
     */
    @Subscribe
    public void onEvent(DataChangedEvent event) {
        finish();
    }

    @Subscribe
    public void onEvent(AvatarChangedEvent event) {
        if (event != null) {
            // Only type 3 updates the avatar, drawn as a circle into ivHeadIcon; other types are
            // ignored.
            if (event.type == 3) {
                Glide.with(this)
                        .load(event.avatarUrl)
                        .a()
                        .a(new CircleTransformation(this))
                        .into(ivHeadIcon);
                // The name is reread from UserPrefs rather than taken from the event.
                tvUserName.setText(UserPrefs.getUserName());
            }
        }

    }

    //清空缓存
    @Subscribe
    public void onEvent(ClearCacheEvent event) {
        // Type 1 is ignored and type 0 shows a toast and starts ClearCacheTask; any other type
        // also does nothing.
        if(event.type==1){
            return;
        }
        if (event.type==0) {
            Toast.makeText(SettingActivity.this, "清空缓存数据", Toast.LENGTH_SHORT).show();
            new ClearCacheTask(this).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmsAgent.c(SettingActivity.this, "PersonalCenter| |" + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmsAgent.b(this);
    }
}
