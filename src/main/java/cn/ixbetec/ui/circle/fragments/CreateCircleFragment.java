/*
 * Runs the first step of creating a circle: the user picks one image for the circle's avatar,
 * crops it square, can choose an address, toggles privacy and then submits. The picker, cropper
 * and address screens each report back through onActivityResult, which fills avatarFile,
 * sourceFile, addressFlag and the address text. clickSummit later reads these, together with
 * privacyFlag and the typed name. On submit, the avatar is uploaded to OSS first, and its object
 * key goes into the create-circle request. A successful response is then paired with the last
 * phone number fetched from the API. If that phone is empty, the host activity shows the
 * phone-completion step; otherwise it shows the finish step.
 */
package cn.ixbetec.ui.circle.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.support.api.models.CreateCircleResponse;
import cn.ixbetec.support.api.models.GetLastPhoneResponse;
import cn.ixbetec.support.api.models.ImgObj;
import cn.ixbetec.support.api.models.TFUploadFile;
import cn.ixbetec.support.api.models.circle.CircleAddressItem;
import cn.ixbetec.support.bases.BasePresenterFragment;
import cn.ixbetec.support.oss.OssUploader;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.CropPicActivity;
import cn.ixbetec.ui.activities.PhotoSelectionActivity;
import cn.ixbetec.ui.circle.activities.CreateCircleActivity;
import cn.ixbetec.ui.circle.activities.SelectCircleAddressActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 创建时光圈 Step one
 */
public class CreateCircleFragment extends BasePresenterFragment {

    @BindView(R.id.iv_Circle_header)
    CircleImageView ivCircleHeader;
    @BindView(R.id.tv_select_pic)
    TextView tvSelectPic;
    @BindView(R.id.edit_com_get_Name)
    EditText editComGetName;
    @BindView(R.id.edit_com_get_address)
    TextView tvComGetAddress;
    @BindView(R.id.iv_com_public_private)
    ImageView ivComPublicPrivate;
    @BindView(R.id.tv_private_tip)
    TextView tvPrivateTip;

    /**
     * Flipped between 0 and 1 by clickPrivatePublic and sent unchanged to saveCircleInfo.
     */
    private int privacyFlag = 1;//0 公开 1 私有 控制是否可见
    /**
     * Set in onAttach by casting the host, so this fragment can only be attached to a
     * CreateCircleActivity; otherwise the cast throws.
     */
    private CreateCircleActivity activity;
    /**
     * Nothing in this class reassigns it, so every create request sends 1.
     */
    private int joinType = 1;


    /**
     * Cleared before the picker opens and passed to it as the current selection, then replaced by
     * the list the picker returns.
     */
    public ArrayList<ImgObj> selectedImages = new ArrayList<>();
    /**
     * Image that will actually be uploaded; it stays null until a crop result arrives, and
     * uploadAvatar then yields an empty key.
     */
    private File avatarFile;
    /**
     * Uncropped picked image, used as the avatar when the cropper returns no path.
     */
    private File sourceFile;
    private TFProgressDialog progressDialog;//加载窗口
    /**
     * One Toast is reused, so a new message replaces the text of the one on screen instead of
     * queueing behind it.
     */
    private Toast toast;

    /**
     * Both start at "0" and are not changed by the address result handler; they are sent to the
     * address picker and to saveCircleInfo.
     */
    private String latitude = "0";
    private String longitude = "0";
    /**
     * Defaults to 0, so the address text is sent unless a picked address carries flag 1.
     */
    private int addressFlag; //地址标识：为 1 时不提交地址文字


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Uses getActivity() rather than the Context argument, which is the same host once
        // attached.
        this.activity = (CreateCircleActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_com, container, false);
        ButterKnife.bind(this, view);

        setupViews();
        return view;
    }

    private void setupViews() {
    }

    @OnClick({R.id.iv_Circle_header, R.id.tv_select_pic})
    public void clickCircleHeader() {
        // The selection is cleared so the picker opens with nothing chosen; the single chosen
        // image comes back under request code 102.
        selectedImages.clear();
        Intent photoSelect = new Intent(getContext(), PhotoSelectionActivity.class);
        photoSelect.putExtra("title_name", "选择时光圈头像");
        photoSelect.putParcelableArrayListExtra("sel_image_list", selectedImages);
        //最大选择的图片总数
        photoSelect.putExtra("max_count", 1);
        //直接返回
        photoSelect.putExtra("direct_return", true);
        //不可拍照
        photoSelect.putExtra("take_photo", false);
        //显示选择的数量
        photoSelect.putExtra("show_count_flag", true);
        startActivityForResult(photoSelect, 102);
    }

    @OnClick(R.id.edit_com_get_address)
    public void clickGetAddress() {
        Intent intent = new Intent(this.getContext(), SelectCircleAddressActivity.class);
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);
        // The picked CircleAddressItem comes back under request code 201.
        startActivityForResult(intent, 201);
    }

    @OnClick(R.id.iv_com_public_private)
    public void clickPrivatePublic(View view) {
        if (privacyFlag == 0) {
            //公开转私有
            privacyFlag = 1;
            ivComPublicPrivate.setImageResource(R.drawable.ic_com_private);
        } else {
            //私有转公开
            privacyFlag = 0;
            ivComPublicPrivate.setImageResource(R.drawable.ic_com_public);
        }
    }

    @OnClick(R.id.btn_summit)
    public void clickSummit(){
        // The name is required; nothing is uploaded or sent while it is empty.
        if(TextUtils.isEmpty(editComGetName.getText())){
            showToast("请输入时光圈名称");
            return;
        }
        // The dialog is created on first submit and reused by later submits.
        if (progressDialog == null) {
            progressDialog = new TFProgressDialog();
            progressDialog.setDefaultMessage(getString(R.string.upload_publishing));
        }
        progressDialog.show(getFragmentManager(), "dialog");
        // concatMap makes the create request wait until the avatar upload has produced a key,
        // which may be empty.
        addSubscription(uploadAvatar().concatMap(avatarKey -> buildCreateRequest(avatarKey))
            .compose(SchedulerTransformers.io())
            .filter(response -> {
                // A failed response closes the dialog, shows the server's info text and is
                // dropped, so later stages only see successes.
                if (!response.success()) {
                    progressDialog.dismiss();
                    showToast(response.info);
                }
                return response.success();
            })
            .observeOn(Schedulers.io())
            .flatMap(response -> fetchPhone(), new Func2<CreateCircleResponse, String, CreateCircleResponse>() {
                @Override
                public CreateCircleResponse call(CreateCircleResponse response, String phone) {
                    response.setPhone(phone);
                    return response;
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
                progressDialog.dismiss();
                // An empty phone sends the user to the phone-completion step. Otherwise the circle
                // id, QR image and typed name go to the finish step as Bundle entries.
                if (TextUtils.isEmpty(response.getPhone())) {
                    activity.showCompletePhoneStep(response.getCircleId(), response.getQrCodeImg(), editComGetName.getText().toString());
                } else {
                    Bundle args = new Bundle();
                    args.putString("circleId", response.getCircleId());
                    args.putString("qrCodeImg", response.getQrCodeImg());
                    args.putString("circleName", editComGetName.getText().toString());
                    activity.showFinishStep(args);
                }
            }, e -> {
                // Errors from the upload, the create request or the phone lookup all end here.
                progressDialog.dismiss();
                showToast("请求失败或超时");

            }));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for all three request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == 102) {
                // Because max_count is 1, only the first returned image is cropped.
                selectedImages = data.getParcelableArrayListExtra("result_select_image_list");
                //头像裁切
                Intent intentCrop = new Intent(getContext(), CropPicActivity.class);
                intentCrop.putExtra("photo_edit_obj", selectedImages.get(0));
                // A 1:1 ratio with a 150x150 output gives a square avatar.
                intentCrop.putExtra("ratio_w", 1);
                intentCrop.putExtra("ratio_h", 1);
                intentCrop.putExtra("out_w",150);
                intentCrop.putExtra("out_h",150);
                startActivityForResult(intentCrop, 1002);//裁切完成请求码1002
                // The uncropped path is kept as the fallback in case the crop result (code 1002)
                // has no path.
                sourceFile = new File(selectedImages.get(0).getLocalPath());

            } else if (requestCode == 1002) {
                //裁切完成，记录待上传的头像
                String coverPath = data.getStringExtra("crop_path");
                // If the crop path is empty, e.g. nothing was cropped, the original picked image
                // is used.
                if (TextUtils.isEmpty(coverPath)) {
                    avatarFile = sourceFile;
                } else {
                    avatarFile = new File(coverPath);
                }
                // The "select picture" prompt is hidden once an avatar is shown.
                tvSelectPic.setVisibility(View.GONE);
                Glide.with(this).load(avatarFile).into(ivCircleHeader);//显示图片

            } else if (requestCode == 201) {
                CircleAddressItem address = data.getParcelableExtra("address");
                // An address without a name is ignored, leaving the previous text and flag in
                // place.
                if (address != null && !TextUtils.isEmpty(address.getName())) {
                    addressFlag = address.getFlag();
                    tvComGetAddress.setText(address.getName());
                }
            }
        }
    }

    protected void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * avatarFile is read when the stream is subscribed, not when this method is called, so it
     * picks up whatever avatar was chosen before submit. The upload runs synchronously inside map,
     * on the thread the chain is subscribed on. A null file gives "". If the upload throws, the
     * key is also reset to "", so the circle is still created, just without an avatar.
     */
    private Observable<String> uploadAvatar() {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                subscriber.onNext(avatarFile);
            }
        }).map(file -> {
            if (file == null) return "";
            // TFUploadFile builds the OSS object key from the file path and the "avatar" category,
            // and that key is what the server receives.
            TFUploadFile avatarUploadFile = new TFUploadFile(file.getAbsolutePath(), "avatar");
            String avatarKey = avatarUploadFile.getObjectKey();
            try {
                OssUploader.getInstance(getContext()).upload(avatarKey, avatarUploadFile.getFilePath());
            } catch (Exception e) {
                e.printStackTrace();
                avatarKey = "";
            }
            return avatarKey;
        });
    }

    private Observable<CreateCircleResponse> buildCreateRequest(String avatarKey) {
        // Address text and name are URL-encoded before sending. For example, with addressFlag 1
        // the address is "", whatever the TextView shows.
        String address = addressFlag == 1 ? "" : URLEncoder.encode(tvComGetAddress.getText().toString());
        String address2 = "";
        String name = URLEncoder.encode(editComGetName.getText().toString());
        return apiService.saveCircleInfo(address, "1", address2, name, latitude, longitude, avatarKey, privacyFlag, "", joinType);
    }

    private Observable<String> fetchPhone() {
        // Only the phone string is passed on; fetchPhone is used as the inner stream of the
        // flatMap in clickSummit.
        return apiService.getLastPhone().map(GetLastPhoneResponse::getPhone);
    }
}
