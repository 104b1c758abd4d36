/*
 * Shows and edits the settings of one group, identified by the "groupId" extra that start() puts
 * on the intent. onCreate binds the views, attaches the switch listeners and calls reqData; its
 * response fills groupSetting and drives showGroupInfo. Edits come back through onActivityResult.
 * A camera or album image goes through a crop screen, the cropped file is uploaded to OSS and its
 * URL is stored in extraParams, while text edits go straight into extraParams. Every change ends
 * in updateGroupSettings, which sends all stored fields together with the current isTop and
 * isHidePhone. Dismiss and exit each ask for confirmation, call the API, post an event and finish.
 */
package cn.ixbetec.ui.group.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.event2.GroupDismissedEvent;
import cn.ixbetec.event2.GroupExitedEvent;
import cn.ixbetec.event2.TextHolder;
import cn.ixbetec.download.image.PhotoPicker;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.group.GroupSettingObj;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.base.BaseGroupAppcompatActivity;
import cn.ixbetec.ui.group.views.BottomListDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人圈子设置页面
 */
public class GroupSettingActivity extends BaseGroupAppcompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * These fields are assigned by GroupSettingActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate. They are null before that call and again after unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_backdrop)
    ImageView ivGroupCover;
    @BindView(R.id.iv_group_setting_avatar)
    CircleImageView ivGroupAvatar;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.ll_qrCode)
    LinearLayout llQrCode;
    @BindView(R.id.ll_group_introduction)
    LinearLayout llGroupIntroduction;
    @BindView(R.id.tv_group_introduction)
    TextView tvGroupIntroduction;
    @BindView(R.id.ll_change_bg)
    LinearLayout llChangeBg;
    @BindView(R.id.ll_name_in_group)
    LinearLayout llNameInGroup;
    @BindView(R.id.switch_top)
    SwitchCompat switchTop;
    @BindView(R.id.switch_not_disturb)
    SwitchCompat switchNotDisturb;
    @BindView(R.id.tv_profile_office)
    TextView tvProfileOffice;
    @BindView(R.id.switch_hide_phone)
    SwitchCompat switchHidePhone;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.btn_dismiss_group)
    Button btnDismissGroup;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_group_id)
    TextView tvGroupId;
    @BindView(R.id.btn_exit_group)
    Button btnExitGroup;
    @BindView(R.id.view_line1)
    View viewBelowGroupName;
    @BindView(R.id.view_line2)
    View viewBelowGroupIntro;
    @BindView(R.id.view_line)
    View viewBelowChangeBg;
    //群组id
    private String groupId;
    //群组设置
    private GroupSettingObj groupSetting;
    //置顶开关状态
    private boolean isTop = false;
    //手机显示隐藏控制
    private boolean isHidePhone = false;
    //拍照
    private File cameraFile;
    //进度条
    private TFProgressDialog progressDialog;
    //更新数据时存放信息
    private Map<String, String> extraParams = new HashMap<>();
    //上传后返回的oss地址
    private String uploadedUrl;

    /**
     * 显示圈子信息
     */
    private void showGroupInfo() {
        //不是群主，屏蔽相关
        if (groupSetting.getGroup() != null && !groupSetting.getGroup().isCreator()) {
            // Hides every group-level edit entry, the divider lines and the dismiss button, and
            // shows the exit button instead. Disabling the avatar keeps its click from opening the
            // photo menu. When getGroup() is null none of this runs and the layout's own
            // visibility stays.
            btnDismissGroup.setVisibility(View.GONE);
            llGroupName.setVisibility(View.GONE);
            llChangeBg.setVisibility(View.GONE);
            llGroupIntroduction.setVisibility(View.GONE);
            viewBelowChangeBg.setVisibility(View.GONE);
            viewBelowGroupName.setVisibility(View.GONE);
            viewBelowGroupIntro.setVisibility(View.GONE);
            tvGroupIntroduction.setVisibility(View.GONE);
            btnExitGroup.setVisibility(View.VISIBLE);
            ivGroupAvatar.setEnabled(false);
        }
        if (groupSetting.getGroup() != null) {
            groupSetting.getGroup().getName();
            groupSetting.getGroup().getQrcodeUrl();
            groupSetting.getGroup().getLogo();
            // The avatar and the cover both load from the server's URLs. Only the cover is
            // center-cropped, so it fills the backdrop.
            Glide.with(this)
                    .load(groupSetting.getGroup().getLogo())
                    .into(ivGroupAvatar);
            DrawableRequestBuilder builder = Glide.with(this).load(groupSetting.getGroup().getGroupCover());
            builder.centerCrop();
            builder.into(ivGroupCover);
            // The group_id format string receives the id as its argument.
            tvGroupId.setText(getString(R.string.group_id, groupSetting.getGroup().getGroupId()));
            tvGroupName.setText(groupSetting.getGroup().getName());
            tvGroupIntroduction.setText(groupSetting.getGroup().getIntro());
        }
        // The in-group name is read from the settings object itself, not from getGroup(), so it is
        // shown even when getGroup() is null.
        tvRealName.setText(groupSetting.getName());
        // Only the value 1 turns a switch on; any other value leaves the switch and its field at
        // their false defaults. The listeners are detached while checking a switch here, so
        // onCheckedChanged does not run for the loaded state.
        if (groupSetting.getIsShieldMobilenNmber() == 1) {
            switchHidePhone.setOnCheckedChangeListener(null);
            switchHidePhone.setChecked(true);
            switchHidePhone.setOnCheckedChangeListener(this);
            isHidePhone = true;
        }
        if (groupSetting.getIsTop() == 1) {
            switchTop.setOnCheckedChangeListener(null);
            switchTop.setChecked(true);
            switchTop.setOnCheckedChangeListener(this);
            isTop = true;
        }
    }

    /**
     * 请求圈子设置
     */
    private void reqData() {
        // The dialog is dismissed on both the success and the error path. If the request fails,
        // groupSetting stays null, and onClick checks for that before opening any editor.
        showProgressDialog();
        addSubscription(api.getGroupSetting(groupId)
                .compose(SchedulerTransformers.io())
                .subscribe(baseDataResponse -> {
                    progressDialog.dismiss();
                    if (baseDataResponse.success()) {
                        groupSetting = baseDataResponse.getData();
                        showGroupInfo();
                    } else {
                        showToast(baseDataResponse.getInfo());
                    }
                }, e -> {
                    progressDialog.dismiss();
                    Log.e(tag, e.toString());
                }));
    }

    /**
     * Creates a single TFProgressDialog on first use and reuses it for every request. Each show
     * uses the same fragment tag.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = TFProgressDialog.newInstance(getString(R.string.loading));
        }
        progressDialog.show(getSupportFragmentManager(), "mProgressDialog");
    }

    /**
     * Request codes chain together. 1001 and 1003 (avatar from camera or album) start the crop
     * screen with 1, 1, 150, 150 and expect the result under 1101. 1005 and 1006 (cover) crop with
     * 4, 3, 400, 300 and expect the result under 1100. 1101 and 1100 upload the cropped file, 1004
     * applies a recommended cover, and 1007 to 1009 apply text edits. Every result, handled or
     * not, is then passed on to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //拍照返回
        switch (requestCode) {
            case 1001:
                // The photo is read from cameraFile, the file PhotoPicker.takePhoto returned when
                // the camera was launched, and not from data. cameraFile must therefore still hold
                // that file when this result arrives.
                if (resultCode == RESULT_OK) {
                    GroupCropPicActivity.start(this, Uri.fromFile(cameraFile),
                            1, 1, 150, 150, 1101);
                }
                break;
            //选取头像
            case 1003:
                if (resultCode == RESULT_OK) {
                    // An album pick carries the chosen image's URI in data.getData().
                    GroupCropPicActivity.start(this, data.getData(), 1, 1, 150, 150, 1101);
                }
                break;
            //拍照返回封面
            case 1005:
                if (resultCode == RESULT_OK) {
                    GroupCropPicActivity.start(this, Uri.fromFile(cameraFile),
                            4, 3, 400, 300, 1100);
                }
                break;
            //选取封面
            case 1006:
                if (resultCode == RESULT_OK) {
                    GroupCropPicActivity.start(this, data.getData(), 4, 3, 400, 300, 1100);
                }
                break;
            //修改圈名
            case 1007:
                // Edit results are checked only for returned data, not resultCode. Each value goes
                // into extraParams and is sent with every field stored earlier, since the map is
                // cleared only when the server rejects an update.
                if (data != null) {
                    // The edit screen returns the new text under resultContent. The text is shown
                    // at once, before the server confirms it.
                    String groupName = data.getStringExtra("resultContent");
                    tvGroupName.setText(groupName);
                    extraParams.put("groupName", groupName);
                    updateGroupSettings(extraParams, 0, isTop, isHidePhone);
                }
                break;
            //修改圈简介
            case 1008:
                if (data != null) {
                    String groupIntro = data.getStringExtra("resultContent");
                    tvGroupIntroduction.setText(groupIntro);
                    extraParams.put("intro", groupIntro);
                    updateGroupSettings(extraParams, 0, isTop, isHidePhone);
                }
                break;
            //圈内名称
            case 1009:
                if (data != null) {
                    String realName = data.getStringExtra("resultContent");
                    tvRealName.setText(realName);
                    extraParams.put("realName", realName);
                    updateGroupSettings(extraParams, 0, isTop, isHidePhone);
                }
                break;
            //更换头像
            case 1101:
                if (data != null) {
                    // Crop results are checked only for non-null data. crop_path is a local file
                    // path: it is shown as a preview right away and then uploaded as type logo.
                    String outputUrl = data.getStringExtra("crop_path");
                    File mCurrentAvatar = new File(outputUrl);
                    Glide.with(this)
                            .load(mCurrentAvatar)
                            .into(ivGroupAvatar);
                    uploadGroupImage(mCurrentAvatar.getAbsolutePath(), "logo");
                }
                break;
            //封面更换成功
            case 1100:
                if (data != null) {
                    String outputUrl = data.getStringExtra("crop_path");
                    File mCurrentGroupCover = new File(outputUrl);
                    Glide.with(this)
                            .load(mCurrentGroupCover)
                            .into(ivGroupCover);
                    // The type "cover" makes saveImageUrl store the uploaded URL under the cover
                    // key.
                    uploadGroupImage(mCurrentGroupCover.getAbsolutePath(), "cover");
                }
                break;
            //系统推荐背景
            case 1004:
                if (resultCode == RESULT_OK) {

                    // coverId defaults to 1 when the extra is absent. It becomes defaultGroupBg,
                    // which every other updateGroupSettings call passes as 0. No cover URL goes
                    // into extraParams on this path.
                    String coverUrl = data.getStringExtra("picUrl");
                    int coverId = data.getIntExtra("coverId", 1);

                    DrawableRequestBuilder builder = Glide.with(this).load(coverUrl);
                    builder.centerCrop();
                    builder.into(ivGroupCover);
                    updateGroupSettings(extraParams, coverId, isTop, isHidePhone);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.iv_group_setting_avatar)
    public void onAvatarClick() {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("从相册选择");
        // The position i follows the order of items: 0 is the camera and 1 is the album. The
        // camera opens only after RxPermissions reports CAMERA granted. On denial nothing happens
        // and cameraFile keeps its previous value.
        new BottomListDialog(this, (adapterView, view, i, l) -> {
            if (i == 0) {
                new RxPermissions(this)
                        .request(new String[]{"android.permission.CAMERA"})
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                cameraFile = PhotoPicker.takePhoto(this, 1001);
                            }
                        }, e -> {
                            Log.e(tag, e.getLocalizedMessage());
                        });
            } else if (i == 1) {
                PhotoPicker.pickFromAlbum(this, 1003);
            }
        }, items)
                .show();
    }

    @OnClick(R.id.ll_change_bg)
    public void onChangeBgClick() {
        List<String> items = new ArrayList<>();
        items.add("系统推荐");
        items.add("拍照");
        items.add("从相册选择");
        // The position i follows the order of items. 0 opens the recommended-background list
        // (result 1004), 1 the camera (1005) and 2 the album (1006). The camera result lands in
        // cameraFile, like the avatar path.
        new BottomListDialog(this, (adapterView, view, i, l) -> {
            if (i == 0) {
                GroupBgChangeActivity.start(this, groupId, 1004);
            } else if (i == 1) {
                cameraFile = PhotoPicker.takePhoto(this, 1005);
            } else if (i == 2) {
                PhotoPicker.pickFromAlbum(this, 1006);
            }
        }, items)
                .show();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Runs for user toggles and for any setChecked call made while this listener is attached.
        // Each toggle sends an update right away, with the new value for the toggled switch, the
        // stored field for the other, and everything already in extraParams. switch_not_disturb is
        // routed here too but matches no case, so toggling it sends nothing.
        switch (compoundButton.getId()) {
            //置顶
            case R.id.switch_top:
                isTop = switchTop.isChecked();
                if (switchTop.isChecked()) {
                    updateGroupSettings(extraParams, 0, true, isHidePhone);
                } else {
                    updateGroupSettings(extraParams, 0, false, isHidePhone);
                }
                break;
            case R.id.switch_hide_phone:
                isHidePhone = switchHidePhone.isChecked();
                if (switchHidePhone.isChecked()) {
                    updateGroupSettings(extraParams, 0, isTop, true);
                } else {
                    updateGroupSettings(extraParams, 0, isTop, false);
                }
                break;
        }
    }

    @OnClick({R.id.ll_group_name, R.id.ll_qrCode, R.id.ll_group_introduction, R.id.ll_share, R.id.ll_name_in_group})
    public void onClick(View view) {
        //圈子设置未成功获取时，避免触发异常
        if (groupSetting == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_group_name:
                // Each editor starts from the text now on screen and returns its result under
                // resultContent with the same request code: 1007 for the name, 1008 for the intro,
                // 1009 for the in-group name.
                GroupCommonEditActivity.launchForActivity(this, 1007, 1,
                        tvGroupName.getText().toString(), 15, "圈名称");
                break;
            case R.id.ll_qrCode:
                // The QR screen receives the whole loaded settings object.
                GroupQRCodeActivity.start(this, groupSetting);
                break;
            case R.id.ll_group_introduction:
                GroupCommonEditActivity.launchForActivity(this, 1008, 7,
                        tvGroupIntroduction.getText().toString(), 120, "圈简介");
                break;
            // The share row has no action.
            case R.id.ll_share:
                break;
            case R.id.ll_name_in_group:
                GroupCommonEditActivity.launchForActivity(this, 1009, 1,
                        tvRealName.getText().toString(), 6, "圈内名称");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);
        // Every API call in this screen uses this id, so a missing extra leaves it null for all of
        // them.
        groupId = getIntent().getStringExtra("groupId");
        // Listeners attach before reqData; showGroupInfo detaches them while setting the loaded
        // state of the switches.
        switchHidePhone.setOnCheckedChangeListener(this);
        switchNotDisturb.setOnCheckedChangeListener(this);
        switchTop.setOnCheckedChangeListener(this);
        toolbar.setTitle("圈设置");
        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // reqData runs after the listeners are attached and the toolbar is set up, so its response
        // can safely update the switches and text views.
        reqData();

    }

    /**
     * 解散圈子
     */
    @OnClick(R.id.btn_dismiss_group)
    public void onDismissGroupClick() {
        // Confirming calls dismissGroup. Only on success does it toast, post GroupDismissedEvent
        // for other subscribers and finish. A response that fails shows nothing; only a thrown
        // error shows the retry toast.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.InputDialogStyle).setTitle("提示")
                .setMessage("确定要解散圈子吗")
                .setPositiveButton("确定", (dialog1, which) -> addSubscription(api.dismissGroup(groupId)
                        .compose(SchedulerTransformers.io())
                        .subscribe(baseDataResponse -> {
                            if (baseDataResponse.success()) {
                                showToast("解散成功");
                                EventBus.getDefault().post(new GroupDismissedEvent());
                                finish();
                            }
                        }, e -> {
                            showToast("请重试");
                            Log.e(tag, e.toString());
                        }))).setNegativeButton("取消", (dialog12, which) -> {
                }).show();
        // AlertDialog creates its buttons when it is shown, so the negative button is recolored
        // only after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @OnClick(R.id.btn_exit_group)
    public void onExitGroupClick() {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.InputDialogStyle).setTitle("提示")
                .setMessage("确定要退出圈子吗")
                .setPositiveButton("确定", (dialog1, which) -> addSubscription(api.exitGroup(groupId)
                        .compose(SchedulerTransformers.io())
                        .subscribe(baseDataResponse -> {
                            // On success the activity finishes, then posts GroupExitedEvent and
                            // toasts. A rejected response shows the server's info text instead.
                            if (baseDataResponse.success()) {
                                finish();
                                EventBus.getDefault().post(new GroupExitedEvent());
                                showToast("退出成功");
                            } else {
                                showToast(baseDataResponse.getInfo());
                            }
                        }, e -> {
                            showToast("请重试");
                            Log.e(tag, e.toString());
                        }))).setNegativeButton("取消", (dialog12, which) -> {
                }).show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this, R.color.black));

    }

    /**
     * Callers must pass the group id; onCreate reads it back under the same "groupId" key.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * 保存更改oss地址
     *
     * @param type 图片类型
     */
    private void saveImageUrl(String type) {
        // Any type other than "cover" is stored as logo. The value is uploadedUrl, which the
        // upload callback sets just before calling here, so this must run only after a successful
        // upload.
        if (TextUtils.equals(type, "cover")) {
            extraParams.put("cover", uploadedUrl);
        } else {
            extraParams.put("logo", uploadedUrl);
        }
        updateGroupSettings(extraParams, 0, isTop, isHidePhone);
    }

    /**
     * 更新圈子设置
     *
     * @param settings       设置信息
     * @param isTop          是否置顶
     * @param isHidePhone    是否隐藏手机号
     * @param defaultGroupBg 背景ID
     */
    private void updateGroupSettings(Map<String, String> settings, int defaultGroupBg, boolean isTop, boolean isHidePhone) {
        // A key missing from the map gives null. Uri.encode returns null for null, so the update
        // sends null for any field that was never edited.
        showProgressDialog();
        String groupName = settings.get("groupName");
        String groupIntro = settings.get("intro");
        String groupLogo = settings.get("logo");
        String groupCover = settings.get("cover");
        String groupRealName = settings.get("realName");
        // The name, intro and real name are percent-encoded with Uri.encode. The logo and cover
        // URLs are sent unencoded.
        addSubscription(api.updateGroup(groupId, Uri.encode(groupName), Uri.encode(groupIntro), groupLogo, groupCover, defaultGroupBg, Uri.encode(groupRealName), isTop, isHidePhone)
                .compose(SchedulerTransformers.io())
                .subscribe(baseDataResponse -> {
                    if (baseDataResponse.success()) {
                        progressDialog.dismiss();
                        // Posts a TextHolder carrying the group id. extraParams is kept, so later
                        // updates send these fields again.
                        EventBus.getDefault().post(new TextHolder(groupId));
                    } else {
                        progressDialog.dismiss();
                        // On rejection every stored edit is dropped and the shown real name goes
                        // back to the loaded value. Other edited text views keep their new text.
                        // The dialog cannot be cancelled, and confirming it reopens the in-group
                        // name editor with the restored name.
                        extraParams.clear();
                        tvRealName.setText(groupSetting.getName());
                        new AlertDialog.Builder(GroupSettingActivity.this, R.style.InputDialogStyle).setTitle("提示")
                                .setCancelable(false)
                                .setMessage(baseDataResponse.getInfo())
                                .setPositiveButton("确定", (dialog, which) -> {
                                    GroupCommonEditActivity.launchForActivity(this, 1009, 1,
                                            tvRealName.getText().toString(), 15, "圈内名称");
                                })
                                .show();
                    }
                }, e -> {
                    // A thrown error leaves extraParams unchanged, so the next update retries
                    // these fields.
                    progressDialog.dismiss();
                    showToast("请重试");
                    Log.e(tag, e.toString());
                }));
    }

    /**
     * 上传图片
     *
     * @param imageUrl 图片路径
     * @param type     类型
     */
    private void uploadGroupImage(String imageUrl, final String type) {
        showProgressDialog();
        // TFUploadFile, built from the local path and the "groupImg" label, supplies the object
        // key and the file path. The progress callback is empty.
        TFUploadFile mTfUploadFile = new TFUploadFile(imageUrl, "groupImg");
        OssUploader.getInstance(getApplicationContext())
                .upload(mTfUploadFile.getObjectKey(), mTfUploadFile.getFilePath(), (request, currentSize, totalSize) -> {
                }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        String objectName = putObjectRequest.getObjectKey();
                        // The public URL is a fixed prefix followed by the request's object key.
                        // It is stored in the field so that saveImageUrl can read it.
                        uploadedUrl = "http://img1.images.example/" + objectName;
                        // OSS completion callbacks are moved onto the UI thread before they touch
                        // the dialog or start the settings update.
                        runOnUiThread(() -> {
                            progressDialog.dismiss();
                            saveImageUrl(type);
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest requestObject, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException serviceException) {
                        runOnUiThread(() -> {
                            // On failure only the retry toast shows. extraParams and uploadedUrl
                            // stay as they were, while the preview keeps showing the new image.
                            showToast("请重试");
                            progressDialog.dismiss();
                        });
                    }
                });
    }
}
