/*
 * Shows the outcome of creating a circle: its name, its number and a QR code picture, with buttons
 * to invite by SMS, QQ or WeChat and a button to save the QR picture. onCreate reads circleId,
 * qrCodeImg, circleName and showSkipMenu from the arguments. onCreateView binds the views, shows a
 * progress dialog, fills the views from those arguments and then requests the circle's details.
 * Whether the request succeeds or fails, the dialog is dismissed and updateViews runs again, now
 * possibly with circleObj set. The skip menu item opens the timeline for circleObj and finishes
 * the host activity.
 */
package cn.ixbetec.circle.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.ixbetec.R;
import cn.ixbetec.api.models.circle.CircleInfoResponse;
import cn.ixbetec.api.models.circle.CircleObj;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.circle.activities.TimeLineActivity;
import cn.ixbetec.config.ServiceUrls;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.ShareUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rxjava.RxSchedulers;

import com.bumptech.glide.Glide;

import rx.Observable;
import rx.Subscription;

/**
 * 时光圈创建完成
 */
public class CreateCircleFinishFragment extends BaseFragment {

    /**
     * These fields are package-private because the generated binder in the same package assigns
     * them directly. They are set when onCreateView binds and set to null by unbind in
     * onDestroyView.
     */
    @Bind(R.id.tv_comm_name)
    TextView tvCommName;
    @Bind(R.id.tv_comm_num)
    TextView tvCommNum;
    @Bind(R.id.iv_com_code_pic)
    ImageView ivComCodePic;
    @Bind(R.id.btn_click_add)
    Button btnClickAdd;
    @Bind(R.id.iv_com_msg_add)
    ImageView ivComMsgAdd;
    @Bind(R.id.iv_com_qq_add)
    ImageView ivComQqAdd;
    @Bind(R.id.iv_com_weixin_add)
    ImageView ivComWeixinAdd;
    @Bind(R.id.tv_save_code_pic)
    TextView tvSaveCodePic;
    //显示跳过菜单标识
    private int showSkipMenu;
    /**
     * When not empty, the name from the arguments wins over the loaded circle's name in
     * updateViews, and it is the name used in every invitation text.
     */
    private String circleName;
    String circleId;
    private Toast toast;

    /**
     * Null until loadCircle succeeds, and it stays null after a failed request.
     */
    CircleObj circleObj;
    TFProgressDialog progressDialog;
    /**
     * Taken only from the arguments; the loaded circle never replaces it, and saving and display
     * both use this value.
     */
    String qrCodeImg;
    String shareText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            circleId = arguments.getString("circleId");
            qrCodeImg = arguments.getString("qrCodeImg");
            circleName = arguments.getString("circleName");
            // Defaults to 0 when the key is missing, and also stays 0 when there are no arguments
            // at all.
            showSkipMenu = arguments.getInt("showSkipMenu", 0);
        }
        // The skip menu appears only when showSkipMenu is 0; any other value, for example 1, hides
        // it.
        setHasOptionsMenu(showSkipMenu == 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_circle_finish, container, false);
        ButterKnife.bind(this, view);

        // The dialog is created once and reused if the view is created again.
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            progressDialog.setMessage(getString(R.string.loading_tip));
        }
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");

        // updateViews runs before loading so the name, number and picture from the arguments show
        // at once; it runs again when the request finishes.
        updateViews();
        loadCircle();
        return view;
    }

    private void loadCircle() {
        // An unsuccessful response is thrown as an error, so the dialog is dismissed and the toast
        // shown in the error callback.
        Subscription subscribe = IxbeTecService.getCircleInfo(circleId).c(response -> Observable.a(subscriber -> {
            if (response.success()) {
                subscriber.a(response);
            } else {
                throw new RuntimeException(response.info);
            }
            subscriber.b();
        })).a(RxSchedulers.applySchedulers())
                .a(response -> {
                    progressDialog.dismiss();
                    // Only successful responses reach this callback, because failures were thrown
                    // as errors above.
                    circleObj = ((CircleInfoResponse) response).getCircleInfo();
                    updateViews();
                }, this::onLoadError);
        addSubscription(subscribe);
    }

    /**
     * The argument values are still shown after a failure, because updateViews runs here as well.
     */
    final void onLoadError(Throwable e) {
        progressDialog.dismiss();
        updateViews();
        showToast("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\u6216\u8d85\u65f6");
    }

    /**
     * 更新界面
     */
    final void updateViews() {
        // Example: if circleName is empty and circleObj has loaded, the loaded name is shown; if
        // neither is set, the text view keeps its layout text.
        if (!TextUtils.isEmpty(circleName)) {
            tvCommName.setText(circleName);
        } else if (circleObj != null) {
            tvCommName.setText(circleObj.getCircleName());
        }

        if (!TextUtils.isEmpty(circleId)) {
            // The circle number resource is a format string, and circleId is substituted into it.
            tvCommNum.setText(String.format(getString(R.string.str_circle_num), circleId));
        }
        if (!TextUtils.isEmpty(qrCodeImg)) {
            // Glide loads the picture into the image view asynchronously; nothing is loaded when
            // qrCodeImg is empty.
            Glide.with(getContext()).load(qrCodeImg).into(ivComCodePic);
        }
    }

    @OnClick(R.id.tv_save_code_pic)
    public void clickSaveCircleCodePic() {
        // Saves the picture at qrCodeImg as given in the arguments; on failure onSaveCodeError
        // shows the save_tip string.
        Subscription subscribe = BookTypeUtil.saveImage(qrCodeImg).a(saveCodeResponse -> {
            showToast("保存成功");
        }, this::onSaveCodeError);
        addSubscription(subscribe);
    }

    private void onSaveCodeError(Throwable e) {
        showToast(getString(R.string.save_tip));
    }

    /**
     * 分享
     */
    @OnClick({R.id.iv_com_msg_add, R.id.iv_com_qq_add, R.id.iv_com_weixin_add})
    public void clickShareBtn(View v) {
        // Rebuilt from circleId on every click; it is appended to the SMS text and passed as the
        // link for QQ and WeChat.
        shareText = ServiceUrls.getCircleShareUrl(circleId);
        switch (v.getId()) {
            //短信
            case R.id.iv_com_msg_add:
                // The message travels in the sms_body extra, and the SMS MIME type set below
                // selects a messaging app to handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.putExtra("sms_body", UserPrefs.getNickName() + "\u558a\u4f60\u52a0\u5165\u65f6\u5149\u5708\u201c" + circleName + "\u201d\uff0c\u901f\u5ea6\u6765\u4e0d\u8bb8\u8fdf\u5230\uff01\uff01\uff01\u7acb\u5373\u6233\u94fe\u63a5\u52a0\u5165" + shareText);
                intent.setType("vnd.android-dir/mms-sms");
                startActivity(intent);
                break;
            //QQ
            case R.id.iv_com_qq_add:
                // The logo comes from circleObj, which is set only after loadCircle succeeds.
                ShareUtil.shareToQQ(getContext(), circleName,
                        UserPrefs.getNickName() + "\u558a\u4f60\u52a0\u5165\u65f6\u5149\u5708\u201c" + circleName + "\u201d\uff0c\u901f\u5ea6\u6765\u4e0d\u8bb8\u8fdf\u5230\uff01\uff01\uff01",
                        circleObj.getLogo(), shareText, ShareSDK.getPlatform(getContext(), QQ.NAME));
                break;
            //微信
            case R.id.iv_com_weixin_add:
                ShareUtil.shareToWechat(getContext(), circleName,
                        UserPrefs.getNickName() + "\u558a\u4f60\u52a0\u5165\u65f6\u5149\u5708\u201c" + circleName + "\u201d\uff0c\u901f\u5ea6\u6765\u4e0d\u8bb8\u8fdf\u5230\uff01\uff01\uff01",
                        circleObj.getLogo(), shareText, ShareSDK.getPlatform(getContext(), Wechat.NAME));
                break;
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Android calls this only when onCreate passed true to setHasOptionsMenu, that is when
        // showSkipMenu is 0.
        inflater.inflate(R.menu.menu_create_circle_skip, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        if (item.getItemId() == R.id.action_skip) {
            // circleObj is passed as it stands, so it is null if loading failed or is still
            // running. The activity is then finished so Back does not return to this screen.
            TimeLineActivity.launch(getActivity(), circleObj);
            getActivity().finish();
            b = true;
        } else {
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated binder's unbind, which sets every bound view field to null.
        ButterKnife.unbind(this);
    }

    protected void showToast(String content) {
        // One Toast is reused: a later message replaces the text of the same toast instead of
        // creating a new one on each call.
        if (toast == null) {
            toast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }
}
