/*
 * Shows a circle's details and lets the user act on the circle depending on whether they belong to
 * it and whether they created it. onCreate reads the circle id and calls loadCircleDetail, whose
 * callback stores the response in circleInfo; showCircleDetail then fills the views and computes
 * isAuthor, so every click handler waits for circleInfo to be non-null. Avatar and cover changes
 * run as a chain of activity results: pick a photo, crop it, then upload it with a request from
 * buildUploadRequest. quitCircle handles quitting or dissolving, and onEvent reloads the detail
 * when it receives a TimeChangeEvent with type 2 and action 5.
 */
package cn.ixbetec.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.IxbeTecApp;
import cn.ixbetec.bases.BaseActionBarActivity;
import cn.ixbetec.common.utils.PicUtil;
import cn.ixbetec.common.utils.SharedUtil;
import cn.ixbetec.common.utils.StringUtil;
import cn.ixbetec.dialogs.CircleQRCodeDialog;
import cn.ixbetec.dialogs.ShareDialog;
import cn.ixbetec.dialogs.SmileDialog;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.events.TimeChangeEvent;
import cn.ixbetec.managers.listeners.IEventBus;
import cn.ixbetec.models.BaseResponse;
import cn.ixbetec.models.CircleDetailInfoResponse;
import cn.ixbetec.utils.Constant;
import cn.ixbetec.utils.album.PhotoEditObj;
import cn.ixbetec.views.roundedimageview.RoundedImageView;

import com.android.volley.VolleyError;
import com.github.lorrovia.svr.Svr;
import com.github.lorrovia.svr.SvrVolley;
import com.github.lorrovia.svr.VolleyRequest;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.http.body.StringPart;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.koushikdutta.ion.future.ResponseFuture;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleInfoActivity extends BaseActionBarActivity implements IEventBus{

    ImageView coverView;

    RoundedImageView circleIconView;

    TextView nameView;

    TextView numberView;

    TextView memberCountView;

    FrameLayout changeCoverLayout;

    FrameLayout shareLayout;

    RelativeLayout checkListLayout;

    View checkListDivider;

    TextView checkCountView;

    RelativeLayout introductionLayout;

    TextView introductionView;

    RelativeLayout eventLayout;

    LinearLayout infoLayout;

    TextView quitView;

    ImageView qrCodeView;

    RelativeLayout contactSimpleLayout;

    TextView memberCountSimpleView;

    RelativeLayout typeSimpleLayout;

    TextView typeSimpleView;

    /**
     * False until showCircleDetail runs; the click handlers read it to choose between creator and
     * member behaviour.
     */
    private boolean isAuthor;

    /**
     * One dialog reused for loading, quitting and uploads; it is created in onCreate before
     * loadCircleDetail, which shows it.
     */
    TFProgressDialog progressDialog;

    /**
     * Null until the first successful detail response. Every click handler checks it first, which
     * also guarantees isAuthor has been computed by then.
     */
    CircleDetailInfoResponse circleInfo;

    /**
     * Held in a field so that the button listeners built in clickQuitCircle can dismiss it.
     */
    SmileDialog quitDialog;

    private final int requestType = 1;

    /**
     * Replaced in onCreate by the launch extra, and sent as the circleId parameter of the detail,
     * quit and upload requests.
     */
    String circleId = "";

    /**
     * Set when a crop result arrives and read again inside the upload callback, where a successful
     * avatar upload turns it into the new logo path.
     */
    File croppedImageFile;

    /**
     * The uncropped photo picked in step 1112 or 1114, uploaded instead of a crop when the crop
     * step returns no path.
     */
    private File sourceImageFile;

    /**
     * Cleared and handed to PhotoSelectionActivity before each pick, then replaced by the list
     * returned under result_select_image_list; its first entry is the photo that gets cropped.
     */
    public List<PhotoEditObj> selectedPhotos = new ArrayList<PhotoEditObj>();

    /**
     * Launches this screen; onCreate reads back the circleId extra set here.
     */
    public static void start(Context context, String circleId) {
        Intent starter = new Intent(context, CircleInfoActivity.class);
        starter.putExtra("circleId", circleId);
        context.startActivity(starter);
    }

    /**
     * The window feature is requested before setContentView, as Android requires.
     * ButterKnife.inject runs after setContentView so that the layout's views exist to be bound.
     * The progress dialog is built before loadCircleDetail because that call shows it on the first
     * load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        setContentView(R.layout.activity_circle_information);
        ButterKnife.inject(this);
        getSupportActionBar().hide();
        circleId = getIntent().getStringExtra("circleId");
        progressDialog = new TFProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        loadCircleDetail();
    }

    public void clickBack(View view){
        finish();
    }

    /**
     * Opens the avatar viewer with request code 1111 and passes isAuthor along; an OK result from
     * the viewer starts the avatar pick, crop and upload chain in onActivityResult.
     */
    public void clickCircleAvatar(View view){
        if (circleInfo != null) {
            //打开图片浏览器
            CircleAvatarViewerActivity.startAvatarViewer(this, circleInfo.getLogo(), isAuthor, 1111);
        }
    }

    public void clickShare(View view){
        if (circleInfo != null) {
            showShareDialog();
        }
    }

    /**
     * Only the creator can change the cover. This clears the shared selection list and starts a
     * single-photo pick with request code 1114, which onActivityResult follows with a 32:21 crop.
     */
    public void clickChangeCover(View view){
        if (circleInfo != null && isAuthor) {
            //修改圈封面
            selectedPhotos.clear();
            PhotoSelectionActivity.startForResult(this, "修改圈封面", selectedPhotos, 1, true, 1114);
        }
    }

    /**
     * The QR dialog gets the circle's name, its logo and the group URL built from its id.
     */
    public void openQRCodeDialog(View view){
        if (circleInfo != null) {
            new CircleQRCodeDialog(this, circleInfo.getName(), circleInfo.getLogo(), Constant.getGroupUrl(circleInfo.getCircleId())).show();
        }
    }

    public void clickCircleEvent(View view){
        if (circleInfo != null) {
            CircleEventListActivity.start(this, circleInfo.getCircleId(), true);
        }
    }

    public void clickInviteFriend(View view){
        if (circleInfo != null) {
            //邀请成员
            InviteFriendAcitvity.start(this, circleInfo.getCircleId(), circleInfo.getName(), circleInfo.getLogo(), false, circleInfo.isCreator());
        }
    }

    /**
     * Passes the circleId field from the intent rather than circleInfo's id, unlike the handlers
     * around it.
     */
    public void clickCircleMember(View view){
        if (circleInfo != null) {
            //圈成员列表
            CircleMemberListActivity.start(this, circleId, isAuthor);
        }
    }

    public void clickCircleCheckList(View view){
        if (circleInfo != null) {
            //待验证成员列表
            CircleCheckListActivity.startForCircle(this, circleInfo.getCircleId());
        }
    }

    /**
     * The creator always goes to the edit screen, even with an empty summary; other users only get
     * the read-only screen when there is a summary to show.
     */
    public void clickCircleIntroduction(View view){
        if (circleInfo != null) {
            //查看圈子简介
            if (isAuthor) {
                CircleIntroductionEditActivity.start(this, circleInfo.getCircleId(), circleInfo.getSummary());
            } else {
                if (StringUtil.isNotEmpty(circleInfo.getSummary())) {
                    CircleIntroductionActivity.start(this, circleInfo.getSummary());
                }
            }
        }
    }

    /**
     * Members get a confirmation dialog whose positive button calls quitCircle, with type 1
     * (dissolve) for the creator and type 0 (quit) for everyone else. Non-members are sent to the
     * join verification screen with the full detail response instead.
     */
    public void clickQuitCircle(View view){
        if (circleInfo != null) {
            //退出圈子
            if (circleInfo.isCircleMember()) {
                quitDialog = new SmileDialog(this);
                if (isAuthor) {
                    quitDialog.setTitle(R.string.circle_delete);
                    quitDialog.setMessage("确定要解散该时光圈吗？解散后圈子内所有内容将被删除。");
                    quitDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quitDialog.dismiss();
                        }
                    });
                    quitDialog.setPositiveButton("解散", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quitDialog.dismiss();
                            // 解散
                            quitCircle(1);
                        }
                    });
                } else {
                    quitDialog.setTitle(R.string.circle_exit);
                    quitDialog.setMessage("确定要退出该时光圈吗？");
                    quitDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quitDialog.dismiss();
                        }
                    });
                    quitDialog.setPositiveButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            quitDialog.dismiss();
                            // 退出
                            quitCircle(0);
                        }
                    });
                }
                quitDialog.show();
            } else {
                //加入圈子
                JoinCircleVerificationActivity.startWithDetailInfo(this, circleInfo);
            }
        }
    }

    /**
     * 加载圈子详细信息
     *
     */
    private void loadCircleDetail() {
        // The loading dialog is shown only on the first load; reloads triggered by onEvent keep
        // the current detail on screen without a dialog.
        if (circleInfo == null) {
            progressDialog.setMessage(R.string.loading);
            progressDialog.show();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("circleId", circleId);
        Svr.a(this, CircleDetailInfoResponse.class).a(map).a(Constant.circleDetailUrl).a(new VolleyRequest.FinishListener() {
            @Override
            public void onFinishResponse(boolean success, Object result, VolleyError error) {
                handleDetailResponse(success, (CircleDetailInfoResponse) result, error);
            }

            // The dialog is dismissed for every outcome. A null result does nothing more. A failed
            // or unsuccessful result shows its info as a toast and leaves circleInfo unchanged, so
            // after a failed first load the click handlers stay inactive.
            public void handleDetailResponse(boolean success, CircleDetailInfoResponse result, VolleyError error) {
                progressDialog.dismiss();
                if (result != null) {
                    if (success && result.isSuccess()) {
                        circleInfo = result;
                        showCircleDetail(result);
                    } else {
                        Toast.makeText(CircleInfoActivity.this, result.info, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }).a();

    }
    /**
     * 退出圈子
     *
     * @param type 0:退出, 1:解散
     */
    private void quitCircle(int type) {
        // Unlike the upload dialogs, this one cannot be cancelled while the request runs. The type
        // goes out as the string "0" or "1".
        progressDialog.setCancelable(false);
        progressDialog.setMessage(type == 0 ? "正在退出..."
                : "正在解散...");
        progressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("circleId", circleId);
        params.put("type", "" + type);
        Svr.a(this, BaseResponse.class).a(params).a(Constant.quitCircleUrl).a(new VolleyRequest.FinishListener() {
            @Override
            public void onFinishResponse(boolean success, Object result, VolleyError error) {
                handleQuitResponse(success, (BaseResponse) result, error);
            }

            // On success it toasts the server's info, passes a TimeChangeEvent with type 2 and
            // action 6 to EventBus, and asks the application to refresh its data. Otherwise it
            // only dismisses the dialog.
            public void handleQuitResponse(boolean success, BaseResponse result, VolleyError error) {
                progressDialog.dismiss();
                if (success && result.isSuccess()) {
                    Toast.makeText(CircleInfoActivity.this, result.info, Toast.LENGTH_SHORT).show();
                    EventBus.a().c(new TimeChangeEvent(2, 6));
                    IxbeTecApp.getInstance().refreshData();
                }
            }
        }).a();
    }

    /**
     * 显示圈子信息
     *
     * @param circleDetailInfo
     */
    private void showCircleDetail(CircleDetailInfoResponse circleDetailInfo) {
        nameView.setText(circleDetailInfo.getName());
        numberView.setText("圈号：" + circleDetailInfo.getCircleId());

        // An empty logo string is passed on as null rather than as an empty path; the default book
        // icon is the resource given to the chain.
        String iconPath = StringUtil.isNotEmpty(circleDetailInfo.getLogo()) ? circleDetailInfo.getLogo() : null;
        PicUtil.getPicasso()
                .a(iconPath)
                .a(R.drawable.icon_book_default)
                .a()
                .c()
                .b(R.drawable.icon_book_default)
                .a(circleIconView);

        // The cover gets the same empty-to-null handling, with bg_default as its resource.
        String circleCoverUrl = StringUtil.isNotEmpty(circleDetailInfo.getCoverImage()) ? circleDetailInfo.getCoverImage(): null;
        PicUtil.getPicasso()
                .a(circleCoverUrl)
                .a(R.drawable.bg_default)
                .a()
                .c()
                .b(R.drawable.bg_default)
                .a(coverView);

        //退出圈子按钮
        quitView.setVisibility(View.VISIBLE);
        //圈子简介
        introductionLayout.setVisibility(View.VISIBLE);
        // An empty summary falls back to a placeholder meaning there is no introduction yet.
        String introduction = StringUtil.isNotEmpty(circleDetailInfo.getSummary()) ? circleDetailInfo.getSummary() : "暂无圈介绍";
        introductionView.setText(introduction);


        // isAuthor is set here and nowhere else, by comparing the stored user uid with the
        // author's user id. It decides the layout below and is read by the click handlers
        // afterwards.
        isAuthor = SharedUtil.getInstance().getUserUid().equals(circleDetailInfo.getAuthor().getUserId());
        // Members see the full layout: QR code, events, info block and share. The simple contact
        // and type rows are hidden, and the member count gets a people suffix, for example 12
        // becomes "12人".
        if (circleDetailInfo.isCircleMember()) {
            qrCodeView.setVisibility(View.VISIBLE);
            eventLayout.setVisibility(View.VISIBLE);
            infoLayout.setVisibility(View.VISIBLE);
            contactSimpleLayout.setVisibility(View.GONE);
            typeSimpleLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);

            memberCountView.setText(circleDetailInfo.getMember() + "人");

            // The creator also gets the cover change row and the pending-verification row with its
            // verify count, and the bottom button reads as dissolve. Other members see the exit
            // text instead.
            if (isAuthor) {
                changeCoverLayout.setVisibility(View.VISIBLE);
                checkListLayout.setVisibility(View.VISIBLE);
                checkCountView.setText(circleDetailInfo.getVerify() + "人");
                checkListDivider.setVisibility(View.VISIBLE);
                quitView.setText(R.string.circle_delete);
            } else {
                changeCoverLayout.setVisibility(View.GONE);
                checkListLayout.setVisibility(View.GONE);
                checkListDivider.setVisibility(View.GONE);
                quitView.setText(R.string.circle_exit);
            }

        } else {
            // Non-members get the reduced view, with member count and type name in the simple
            // rows. The bottom button becomes join, which clickQuitCircle routes to the
            // verification screen.
            qrCodeView.setVisibility(View.GONE);
            eventLayout.setVisibility(View.GONE);
            changeCoverLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            infoLayout.setVisibility(View.GONE);
            checkListDivider.setVisibility(View.GONE);

            quitView.setText(R.string.join_circle);

            contactSimpleLayout.setVisibility(View.VISIBLE);
            memberCountSimpleView.setText(circleDetailInfo.getMember()+"人");
            typeSimpleLayout.setVisibility(View.VISIBLE);
            typeSimpleView.setText(circleDetailInfo.getTypeName());
        }
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {
        // Title and text use the same invitation sentence, with the group URL appended to the
        // text; the same URL is the last argument and the third argument is null.
        new ShareDialog(this).setShareData("圈子再大，少了你都不完整，我在时光流影等你！","圈子再大，少了你都不完整，我在时光流影等你！ "+Constant.getGroupUrl(circleInfo.getCircleId()),null,Constant.getGroupUrl(circleInfo.getCircleId()));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled, and super is called only inside this branch. The avatar
        // flow runs 1111 (viewer), then 1112 (pick), then 1113 (crop and upload). The cover flow
        // runs 1114 (pick), then 1115 (crop and upload).
        if (resultCode == RESULT_OK){
            switch (requestCode) {
                case 1111:
                    selectedPhotos.clear();
                    PhotoSelectionActivity.startForResult(this, "修改圈头像", selectedPhotos, 1, true, 1112);
                    break;
                case 1112:
                    if (data != null) {
                        selectedPhotos = data.getParcelableArrayListExtra("result_select_image_list");
                        // The returned list must hold at least one photo, since its first entry is
                        // read. The avatar crop gets aspect 1:1 and size 150 by 150.
                        CropPicActivity.startForResult(this, selectedPhotos.get(0), 1, 1,
                                150, 150, 1113);
                        // The source file is stored right after the crop starts, before its result
                        // can arrive.
                        sourceImageFile = new File(selectedPhotos.get(0).getLocalPath());
                    }
                    break;
                case 1113:
                    if (data != null) {
                        String cropImagePath = data.getStringExtra("crop_path");
                        // Without a crop path, the uncropped source file is shown and uploaded
                        // instead.
                        if (TextUtils.isEmpty(cropImagePath)) {
                            croppedImageFile = sourceImageFile;
                        } else {
                            croppedImageFile = new File(cropImagePath);
                        }
                        // The new image is put into the avatar view before the upload finishes.
                        PicUtil.getPicasso().a(croppedImageFile).a().a(circleIconView);

                        progressDialog.setCancelable(true);
                        progressDialog.setMessage(getString(R.string.sending_msg));
                        progressDialog.show();
                        // imageType "1" marks the avatar upload; the cover path below sends "0".
                        ResponseFuture<BaseResponse> mResponseFuture = buildUploadRequest(croppedImageFile, true, "1").as(BaseResponse.class);
                        mResponseFuture.setCallback(new FutureCallback<BaseResponse>() {
                            @Override
                            public void onCompleted(Exception e, BaseResponse baseResponse) {
                                progressDialog.dismiss();
                                // On success the logo becomes a file URI of the local crop, so a
                                // later avatar viewer opens the new image, and a TimeChangeEvent
                                // with type 2, action 10, the circle id and the file is passed on.
                                // A null response only dismisses the dialog.
                                if (baseResponse != null && baseResponse.isSuccess()) {
                                    Toast.makeText(CircleInfoActivity.this, getString(R.string.msg_photo_upload_success), Toast.LENGTH_SHORT).show();
                                    circleInfo.setLogo("file://" + croppedImageFile.getAbsolutePath());
                                    EventBus.a().c(new TimeChangeEvent(2, 10, circleId, croppedImageFile));
                                } else if (baseResponse != null) {
                                    Toast.makeText(CircleInfoActivity.this, baseResponse.info, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    break;
                case 1114:
                    if (data != null) {
                        selectedPhotos = data.getParcelableArrayListExtra("result_select_image_list");
                        // The cover crop uses aspect 32:21, which matches the 640 by 420 size
                        // (640/20 = 32, 420/20 = 21).
                        CropPicActivity.startForResult(this, selectedPhotos.get(0), 32, 21,
                                640, 420, 1115);
                        sourceImageFile = new File(selectedPhotos.get(0).getLocalPath());
                    }
                    break;
                case 1115:
                    if (data != null) {
                        String cropImagePath = data.getStringExtra("crop_path");
                        if (TextUtils.isEmpty(cropImagePath)) {
                            croppedImageFile = sourceImageFile;
                        } else {
                            croppedImageFile = new File(cropImagePath);
                        }
                        PicUtil.getPicasso().a(croppedImageFile).a().a(coverView);

                        progressDialog.setCancelable(true);
                        progressDialog.setMessage("圈封面上传中...");
                        progressDialog.show();
                        ResponseFuture<BaseResponse> mResponseFuture = buildUploadRequest(croppedImageFile, true, "0").as(BaseResponse.class);
                        mResponseFuture.setCallback(new FutureCallback<BaseResponse>() {
                            @Override
                            public void onCompleted(Exception e, BaseResponse baseResponse) {
                                progressDialog.dismiss();
                                // Cover success leaves circleInfo untouched; it only shows a toast
                                // and passes on a TimeChangeEvent with action 11.
                                if (baseResponse != null && baseResponse.isSuccess()) {
                                    Toast.makeText(CircleInfoActivity.this, "圈封面上传成功", Toast.LENGTH_SHORT).show();
                                    EventBus.a().c(new TimeChangeEvent(2, 11, circleId, croppedImageFile));
                                } else if (baseResponse != null) {
                                    Toast.makeText(CircleInfoActivity.this, baseResponse.info, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the multipart upload for the add-circle URL. It turns on debug logging for the
     * default Ion instance, copies each entry of the map from SvrVolley.b().d() as a request
     * header, then adds circleId and imageType as text parts.
     */
    private Builders.Any.B buildUploadRequest(File file, boolean isCrop, String imageType) {
        Ion.getDefault(IxbeTecApp.getInstance()).configure().setLogging("ion-sample", Log.DEBUG);
        Builders.Any.B ionRequestBuilder = (Builders.Any.B) Ion.with(this)
                .load(Constant.addCircleUrl);

        Map<String, String> headers = SvrVolley.b().d();
        for (Map.Entry<String, String> entry : headers.entrySet()){
            ionRequestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        // The pic file part is added only when isCrop is true and the file is non-null and exists.
        // Otherwise the request carries just the two text parts.
        if (isCrop && file != null && file.exists()){
            ionRequestBuilder.setMultipartFile("pic", file);
        }
        ionRequestBuilder.addMultipartParts(new StringPart("circleId", circleId),
                new StringPart("imageType", imageType));

        return ionRequestBuilder;
    }

    /**
     * Ignores everything except a TimeChangeEvent with type 2 and action 5, which reloads the
     * detail. The instanceof check on its own already rejects null.
     */
    @Override
    public void onEvent(Object event) {
        if (event == null || !(event instanceof TimeChangeEvent)) return;
        TimeChangeEvent timeChangeEvent = (TimeChangeEvent) event;
        if (timeChangeEvent.type == 2&&timeChangeEvent.action == 5){
            loadCircleDetail();
        }
    }
}
