/*
 * Final step of circle creation: shows the circle's name, number and QR code. The user can save
 * the QR image to the gallery, share a join link by SMS, or use a skip item that opens the
 * circle's timeline. Arguments seed circleId, qrCodeImg and circleName so updateViews can draw at
 * once. onCreateView then shows a progress dialog, and loadCircleInfo fetches the QR image and
 * circle details and redraws when they arrive. circle is filled only by that load.
 */
package cn.ixbetec.ui.circle.fragments;

import android.content.Intent;
import android.net.Uri;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.ixbetec.R;
import cn.ixbetec.common.WebUrls;
import cn.ixbetec.support.api.models.circle.CircleInfoResponse;
import cn.ixbetec.support.api.models.circle.CircleObj;
import cn.ixbetec.support.api.models.circle.CircleQRCodeResponse;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.circle.activities.TimeLineActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.bumptech.glide.Glide;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.io.File;

/**
 * description : 创建时光圈完成
 */
public class CreateCircleFinishFragment extends BasePresenterFragment {

    @BindView(R.id.tv_comm_name)
    TextView tvCommName;
    @BindView(R.id.tv_comm_num)
    TextView tvCommNum;
    @BindView(R.id.iv_com_code_pic)
    ImageView ivComCodePic;
    @BindView(R.id.btn_click_add)
    Button btnClickAdd;
    @BindView(R.id.iv_com_msg_add)
    ImageView ivComMsgAdd;
    @BindView(R.id.iv_com_qq_add)
    ImageView ivComQqAdd;
    @BindView(R.id.iv_com_weixin_add)
    ImageView ivComWeixinAdd;
    @BindView(R.id.tv_save_code_pic)
    TextView tvSaveCodePic;

    private Unbinder unbinder;
    private String circleId;
    private String qrCodeImg;
    private String circleName;
    private int showSkipMenu;
    private CircleObj circle;
    private String h5Url;
    private Toast toast;
    private TFProgressDialog progressDialog;

    /**
     * Draws only the fields that are set, so it can run both before and after loading. The
     * circleName argument takes priority; the loaded circle's name is used only when no name was
     * passed.
     */
    private void updateViews() {
        if (!TextUtils.isEmpty(circleName)) {
            tvCommName.setText(circleName);
        } else if (circle != null) {
            tvCommName.setText(circle.getCircleName());
        }
        if (!TextUtils.isEmpty(circleId)) {
            tvCommNum.setText(String.format(getString(R.string.community_number), circleId));
        }
        if (!TextUtils.isEmpty(qrCodeImg)) {
            Glide.with(getContext()).load(qrCodeImg).into(ivComCodePic);
        }
    }

    private void loadCircleInfo() {
        // Two chained requests: the QR-code response's image replaces qrCodeImg before the detail
        // request starts, whatever that response's success flag says. Both land in one
        // subscription, so the dialog shown in onCreateView is dismissed on either path.
        // updateViews also runs each time, even on failure, with the values already known.
        addSubscription(apiService.getCircleQrCodeKey(circleId)
                .flatMap(new Func1<CircleQRCodeResponse, Observable<CircleInfoResponse>>() {
                    @Override
                    public Observable<CircleInfoResponse> call(CircleQRCodeResponse res) {
                        qrCodeImg = res.getQrCodeImg();
                        return apiService.getCircleInfoDetail(circleId);
                    }
                })
                .compose(SchedulerTransformers.io())
                .subscribe(new Action1<CircleInfoResponse>() {
                    @Override
                    public void call(CircleInfoResponse res) {
                        progressDialog.dismiss();
                        if (res.success()) {
                            h5Url = res.getH5url();
                            circle = res.getCircleInfo();
                        } else {
                            showToast(res.info);
                        }
                        updateViews();
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    updateViews();
                    showToast("网络请求失败或超时");
                }));

    }

    @OnClick(R.id.tv_save_code_pic)
    public void clickSaveCircleCodePic() {
        // Saves the image at qrCodeImg. On success, the returned path is broadcast to the media
        // scanner so the file shows up in gallery apps.
        addSubscription(BookTypeUtil.saveImageToDcim(qrCodeImg)
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String filePath) {
                        showToast(getString(R.string.save_photo_to_dcim_success));
                        //显示相册里面
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(filePath)));
                        getContext().sendBroadcast(intent);
                    }
                }, throwable -> showToast(getString(R.string.save_to_dcim_fail))));
    }

    @OnClick({R.id.iv_com_msg_add, R.id.iv_com_qq_add, R.id.iv_com_weixin_add})
    public void clickShareBtn(View view) {
        // Rebuilds h5Url from circleId on every click, replacing any URL from loadCircleInfo. The
        // message icon opens the SMS composer with a body made of the username, circleName and the
        // link. circleName here is the argument value and prints as null if none was passed.
        h5Url = WebUrls.groupUrl(circleId);
        switch (view.getId()) {
            case R.id.iv_com_msg_add:
                Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                smsIntent.putExtra("sms_body", UserPrefs.getUsername() + "喊你加入时光圈“" + circleName + "”，速度来不许迟到！！！立即戳链接加入" + h5Url);
                smsIntent.setType("vnd.android-dir/mms-sms");
                startActivity(smsIntent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            circleId = bundle.getString("circleId");
            qrCodeImg = bundle.getString("qrCodeImg");
            circleName = bundle.getString("circleName");
            showSkipMenu = bundle.getInt("showSkipMenu", 0);
        }
        // The options menu is requested only when showSkipMenu is 0, which is also its value when
        // the key is absent.
        setHasOptionsMenu(showSkipMenu == 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_skip, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_com_finish, container, false);
        unbinder = ButterKnife.bind(this, view);

        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            progressDialog.setDefaultMessage(getString(R.string.loading));
        }
        // Shown before updateViews and the load, so the load's callbacks always have a dialog to
        // dismiss.
        progressDialog.show(getActivity().getSupportFragmentManager(), "dialog");
        updateViews();
        loadCircleInfo();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_skip) {
            // circle is null until loadCircleInfo succeeds, so skipping earlier passes null to
            // TimeLineActivity.start. Returning true marks the item as handled.
            TimeLineActivity.start(getActivity(), circle);
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One Toast is reused, so a new tip replaces the text on screen instead of queueing.
     */
    protected void showToast(String tip) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), tip, Toast.LENGTH_SHORT);
        } else {
            toast.setText(tip);
        }
        toast.show();
    }

}
