/*
 * Collects the details for a new circle: a cropped header picture, a name, an address and a
 * privacy choice, plus the device position from a location callback. The header is chosen in a
 * photo picker and then passed to a crop screen. The address comes from an address picker that is
 * seeded with the current latitude and longitude. On submit the header file is uploaded to OSS and
 * the circle is created with the returned key. The host activity then shows a phone step or the
 * finish step, depending on whether the response carries a phone number.
 */
package cn.ixbetec.circle.fragments;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixbetec.R;
import cn.ixbetec.activities.CropPicActivity;
import cn.ixbetec.activities.PhotoSelectionActivity;
import cn.ixbetec.api.models.CreateCircleResponse;
import cn.ixbetec.api.models.ImgObj;
import cn.ixbetec.api.models.TFUploadFile;
import cn.ixbetec.api.models.circle.CircleAddressItem;
import cn.ixbetec.bases.BaseFragment;
import cn.ixbetec.circle.activities.CreateCircleActivity;
import cn.ixbetec.circle.activities.SelectCircleAddressActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.oss.OssClient;
import cn.ixbetec.utils.FileLoader;
import cn.ixbetec.utils.rxjava.RxSchedulers;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 填写时光圈基本资料
 */
public class CreateCircleFragment extends BaseFragment {

    public static int defaultSize = 200;

    @Bind(R.id.iv_circle_header)
    CircleImageView ivCircleHeader;
    @Bind(R.id.tv_select_pic)
    TextView tvSelectPic;
    @Bind(R.id.edit_com_get_name)
    EditText editComGetName;
    @Bind(R.id.tv_com_get_address)
    TextView tvComGetAddress;
    @Bind(R.id.iv_com_public_private)
    ImageView ivComPublicPrivate;
    @Bind(R.id.tv_private_tip)
    TextView tvPrivateTip;

    /**
     * Set in onAttach by casting the host activity, so attaching this fragment to any other
     * activity type throws ClassCastException.
     */
    private CreateCircleActivity activity;
    /**
     * Starts at 1; clickPrivatePublic switches it between 1, shown with com_private_on, and 0,
     * shown with com_private_off. It is sent unchanged to createCircle.
     */
    private int privacyFlag = 1;
    private Toast toast;
    /**
     * The picked, uncropped file; it becomes the header when the crop screen returns no path.
     */
    private File sourceFile;

    private TFProgressDialog progressDialog;
    private FileLoader locationHelper;
    /**
     * Taken from the chosen address item; when it is 1, createCircle sends the address as an empty
     * string.
     */
    private int addressFlag;
    private int circleType = 1;
    public ArrayList<ImgObj> selectedImages = new ArrayList<>();
    /**
     * Null until a picture has been picked; a null header uploads nothing, and the circle is
     * created with an empty image key.
     */
    File headerFile;
    /**
     * Both start as "0" and are overwritten by the location callback; they are sent as they are to
     * the address picker and to createCircle.
     */
    String latitude = "0";
    String longitude = "0";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is cast rather than the context parameter, which has the same effect when
        // the host is a CreateCircleActivity.
        activity = (CreateCircleActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_circle, container, false);
        ButterKnife.bind(this, view);

        // Location updates start when the view is created and stop only in onDestroy.
        initLocation();
        return view;
    }

    /**
     * 填写地址
     */
    @OnClick(R.id.tv_com_get_address)
    public void clickGetAddress() {
        Intent intent = new Intent(getContext(), SelectCircleAddressActivity.class);
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);
        // 201 is the request code that the address branch of onActivityResult checks for.
        startActivityForResult(intent, 201);
    }

    /**
     * 创建时光圈
     */
    @OnClick(R.id.btn_submit)
    public void clickSummit() {
        // An empty name only shows a toast, and nothing is sent.
        if (TextUtils.isEmpty(editComGetName.getText())) {
            showToast("\u8bf7\u8f93\u5165\u65f6\u5149\u5708\u540d\u79f0");
        } else {

            if (progressDialog == null) {
                progressDialog = new TFProgressDialog();
                progressDialog.setMessage(getString(R.string.list_item_submit));
            }
            progressDialog.show(getFragmentManager(), "dialog");
            // Uploads the header, creates the circle with the returned URL, and checkResponse
            // reports a failed create itself. The combiner keeps the create response.
            Subscription subscribe = uploadHeader()
                    .c(this::createCircle)
                    .a(RxSchedulers.applySchedulers())
                    .b(this::checkResponse)
                    .a(Schedulers.io())
                    .a(this::continueWithToken,
                            (response, token) -> response
                    )
                    .a(AndroidSchedulers.mainThread())
                    .a(this::onCircleCreated,
                            this::onCreateError
                    );

            addSubscription(subscribe);
        }
    }

    /**
     * Returns whether the create succeeded. A failure has already dismissed the dialog and shown
     * response.info here, so the chain does not report it a second time.
     */
    final Boolean checkResponse(CreateCircleResponse response) {
        if (!response.success()) {
            progressDialog.dismiss();
            showToast(response.info);
        }
        return response.success();
    }

    /**
     * Wraps a response that has already arrived in a new Observable, which hands it to
     * subscriber.a and then calls subscriber.b.
     */
    private Observable continueWithToken(CreateCircleResponse createCircleResponse) {
        return Observable.<CreateCircleResponse>a(subscriber -> {
            subscriber.a(createCircleResponse);
            subscriber.b();
        });
    }

    private void onCircleCreated(CreateCircleResponse response) {
        progressDialog.dismiss();
        // With an empty phone, the user goes to the phone step with the circle id, QR picture and
        // typed name. Otherwise the same three values go into a Bundle under the keys that the
        // finish fragment reads in onCreate.
        if (TextUtils.isEmpty(response.getPhone())) {
            activity.showCompletePhoneStep(response.getCircleId(), response.getQrCodeImg(), editComGetName.getText().toString());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("circleId", response.getCircleId());
            bundle.putString("qrCodeImg", response.getQrCodeImg());
            bundle.putString("circleName", editComGetName.getText().toString());
            activity.showFinishStep(bundle);
        }
    }

    private void onCreateError(Throwable e) {
        progressDialog.dismiss();
        showToast("\u8bf7\u6c42\u5931\u8d25\u6216\u8d85\u65f6");
    }

    private Observable<String> fetchUploadToken() {
        return IxbeTecService.getUploadToken()
                .e(response -> response.getToken());
    }

    private Observable<CreateCircleResponse> createCircle(String imgUrl) {
        // The name and address are URL-encoded with the platform's default charset. Example: with
        // addressFlag 1, the address is sent as ""; with 0, the encoded text of the address view
        // is sent.
        return IxbeTecService.createCircle(addressFlag == 1 ? "" : URLEncoder.encode(tvComGetAddress.getText().toString()),
                "1",
                "",
                URLEncoder.encode(editComGetName.getText().toString()),
                latitude,
                longitude,
                imgUrl,
                privacyFlag,
                "",
                circleType);
    }

    private Observable<String> uploadHeader() {
        // Starts the submit chain with the single headerFile value, which may be null, and turns
        // it into a key through uploadToOss.
        return Observable.<File>a(subscriber -> {
            subscriber.a(headerFile);
            subscriber.b();
        }).e(this::uploadToOss);
    }

    /**
     * Returns the object key used for the upload. It returns an empty string when there is no file
     * or when the upload throws, and createCircle then receives an empty image value.
     */
    private String uploadToOss(File headerFile) {
        String url = "";
        if (headerFile != null) {
            TFUploadFile file = new TFUploadFile(headerFile.getAbsolutePath(), "avatar");
            // The key from TFUploadFile is both the upload destination and the value this method
            // returns.
            url = file.getObjectKey();
            try {
                OssClient.getInstance(getContext()).upload(url, file.getFilePath());
            } catch (Exception e) {
                url = "";
                e.printStackTrace();
            }
        }

        return url;
    }

    private static final int REQUEST_CODE_SELECT_IMAGE = 102;
    private static final int REQUEST_CODE_CROP_IMAGE = 1002;

    @OnClick({R.id.iv_circle_header, R.id.tv_select_pic})
    public void clickCircleHeader() {
        // Clearing the list first makes the picker open with nothing preselected.
        selectedImages.clear();
        Intent imgIntent = new Intent(getContext(), PhotoSelectionActivity.class);
        imgIntent.putExtra("title_name", "\u9009\u62e9\u65f6\u5149\u5708\u5934\u50cf");
        imgIntent.putParcelableArrayListExtra("sel_image_list", selectedImages);
        // The picker allows one picture, returns directly after selection and does not offer the
        // camera.
        imgIntent.putExtra("max_count", 1);
        imgIntent.putExtra("direct_return", true);
        imgIntent.putExtra("take_photo", false);
        imgIntent.putExtra("show_count_flag", true);
        startActivityForResult(imgIntent, REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or null data is ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SELECT_IMAGE) {//选择照片
                selectedImages = data.getParcelableArrayListExtra("result_select_image_list");
                Intent cropIntent = new Intent(getContext(), CropPicActivity.class);
                // Only the first returned image is cropped, at a 1:1 ratio into a 150 by 150
                // output.
                cropIntent.putExtra("photo_edit_obj", selectedImages.get(0));
                cropIntent.putExtra("ratio_w", 1);
                cropIntent.putExtra("ratio_h", 1);
                cropIntent.putExtra("out_w", 150);
                cropIntent.putExtra("out_h", 150);
                startActivityForResult(cropIntent, REQUEST_CODE_CROP_IMAGE);
                // Set right after the crop screen is launched, before its result can come back, so
                // the crop branch can fall back to this file.
                sourceFile = new File(selectedImages.get(0).getLocalPath());
            } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
                String cropPath = data.getStringExtra("crop_path");
                // With no crop path, the uncropped original is used as the header.
                if (TextUtils.isEmpty(cropPath)) {
                    headerFile = sourceFile;
                } else {
                    headerFile = new File(cropPath);
                }
                // Hiding the text leaves the header image as the only visible way to pick again.
                tvSelectPic.setVisibility(View.GONE);
                Glide.with(this)
                        .load(headerFile)
                        .into(ivCircleHeader);
            } else if (requestCode == 201) {
                CircleAddressItem addressItem = data.getParcelableExtra("address");
                // An item with no name changes neither the flag nor the shown address.
                if (addressItem != null && !TextUtils.isEmpty(addressItem.getName())) {
                    addressFlag = addressItem.getFlag();
                    tvComGetAddress.setText(addressItem.getName());
                }
            }
        }
    }


    private void initLocation() {
        // The callback only stores the latest coordinates; they are read when the address picker
        // opens or the form is submitted.
        locationHelper = new FileLoader(getActivity(), (lat, lng) -> {
            this.latitude = lat;
            this.longitude = lng;

        });
        locationHelper.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationHelper is null if the view was never created.
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    @OnClick(R.id.iv_com_public_private)
    public void clickPrivatePublic(View v) {
        // Switches between 0 and 1 and swaps the icon; tvPrivateTip is not changed here.
        if (privacyFlag == 0) {
            privacyFlag = 1;
            ivComPublicPrivate.setImageResource(R.drawable.com_private_on);
        } else {
            privacyFlag = 0;
            ivComPublicPrivate.setImageResource(R.drawable.com_private_off);
        }
    }

    protected void showToast(String content) {
        if (toast == null) {
            // Uses the activity set in onAttach as the toast's context.
            toast = Toast.makeText(activity, content, Toast.LENGTH_SHORT);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

}
