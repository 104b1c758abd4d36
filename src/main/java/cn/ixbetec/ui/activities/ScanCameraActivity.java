/*
 * Hosts a camera fragment declared in the layout, which saves a captured photo to the path given
 * in the out_file extra. onTakeImage asks the fragment to capture and swaps the shutter panel for
 * the confirm/cancel panel. doCancel restarts the preview and swaps the panels back. doOK sets
 * RESULT_OK and finishes at once if refresh has already marked the image saved; otherwise it shows
 * a progress dialog, and refresh later dismisses it and finishes. Each resume plays a one-second
 * split animation on the switch layout, which hides itself when the animation ends.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.mvp.view.RefreshTrigger;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.fragments.ScanCameraFragment;

/**
 * 扫描录入界面
 */
public class ScanCameraActivity extends BasePresenterAppCompatActivity implements Animation.AnimationListener, RefreshTrigger {

    @BindView(R.id.btnOk)
    ImageButton mBtnOk;
    @BindView(R.id.btnTakeImage)
    ImageButton mBtnTakeImage;
    @BindView(R.id.btnCancel)
    ImageButton mBtnCancel;
    @BindView(R.id.rlTakeImage)
    RelativeLayout mRlTakeImage;
    @BindView(R.id.llFinish)
    RelativeLayout mLlFinish;
    @BindView(R.id.scanner_switch_layout)
    LinearLayout mScannerSwitchLayout;
    @BindView(R.id.scanner_switch_up)
    RelativeLayout mScannerSwitchUp;
    @BindView(R.id.scanner_switch_down)
    RelativeLayout mScannerSwitchDown;
    String outFile;
    /**
     * Set by refresh. doOK reads it to decide between finishing now and waiting for the save.
     */
    private boolean imageSaved;
    /**
     * Created only by doOK while the image is unsaved. refresh treats a non-null dialog as a user
     * waiting to leave.
     */
    private TFProgressDialog progressDialog;


    ScanCameraFragment cameraFragment = null;

    private void hideSwitchLayout() {
        // Both halves' animations share this listener, so this runs twice. The visibility check
        // makes the second call do nothing.
        if (mScannerSwitchLayout.getVisibility() != View.GONE) {
            mScannerSwitchLayout.setVisibility(View.GONE);
        }

    }

    private void showSwitchLayout() {
        mScannerSwitchLayout.setVisibility(View.VISIBLE);
        int height = getWindowManager().getDefaultDisplay().getHeight();
        ViewGroup.LayoutParams layoutParamsUp = mScannerSwitchUp.getLayoutParams();
        // Each half takes half the display height. For example, 1920 px gives 960 px each. The top
        // half then slides up by its own height and the bottom half slides down by its own height,
        // over 1000 ms.
        layoutParamsUp.height = height / 2;
        int mHeight = layoutParamsUp.height;
        mScannerSwitchUp.setLayoutParams(layoutParamsUp);
        ViewGroup.LayoutParams layoutParamsDown = mScannerSwitchDown.getLayoutParams();
        layoutParamsDown.height = mHeight;
        mScannerSwitchDown.setLayoutParams(layoutParamsDown);
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation upTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        upTranslateAnimation.setDuration(1000);
        upTranslateAnimation.setAnimationListener(this);
        animationSet.addAnimation(upTranslateAnimation);
        mScannerSwitchUp.startAnimation(animationSet);

        AnimationSet animationSetDown = new AnimationSet(true);
        TranslateAnimation downTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        downTranslateAnimation.setDuration(1000);
        downTranslateAnimation.setAnimationListener(this);
        animationSetDown.addAnimation(downTranslateAnimation);
        mScannerSwitchDown.startAnimation(animationSetDown);

    }

    /**
     * The context must be an Activity because of the cast. The caller reads the photo from outPath
     * itself, since no data intent is returned.
     */
    public static void start(Context context, String outPath, int requestCode) {
        Intent intent = new Intent(context, ScanCameraActivity.class);
        intent.putExtra("out_file", outPath);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void refresh() {
        // The screen finishes here only when doOK is already waiting. Otherwise the flag lets a
        // later doOK finish immediately.
        imageSaved = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
            finish();
        }
    }

    public void doCancel(View view) {
        // The panels go back to the shutter state. imageSaved is not reset here.
        cameraFragment.restartPreview();
        mRlTakeImage.setVisibility(View.VISIBLE);
        mLlFinish.setVisibility(View.GONE);
    }

    public void doOK(View view) {
        // The result is set before either branch, so finishing later through refresh still returns
        // RESULT_OK.
        setResult(RESULT_OK);
        if (imageSaved) {
            finish();
        } else {
            if (progressDialog == null) {
                progressDialog = new TFProgressDialog();
            }
            progressDialog.dismiss();
            progressDialog.show(getSupportFragmentManager(),"dialog");
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        hideSwitchLayout();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_camera);
        ButterKnife.bind(this);
        outFile = getIntent().getStringExtra("out_file");
        // The fragment is found through the platform FragmentManager, while the progress dialog
        // uses the support one.
        cameraFragment = (ScanCameraFragment) getFragmentManager().findFragmentById(R.id.fragment);
        cameraFragment.setScanCallback(this);
        cameraFragment.setSavePath(outFile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void onFlashSwitch(View view) {
        // The selection toggles first, so the mode sent reflects the new state: an unselected view
        // becomes selected and sends "on".
        view.setSelected(!view.isSelected());
        cameraFragment.setFlashMode(view.isSelected() ? "on" : "off");
    }

    @Override
    protected void onResume() {
        showSwitchLayout();
        super.onResume();
    }

    public void onTakeImage(View view) {
        cameraFragment.takePicture();
        // The panel swap runs 100 ms later on the shutter button's message queue. It does not wait
        // for the picture to be saved.
        mBtnTakeImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlTakeImage.setVisibility(View.GONE);
                mLlFinish.setVisibility(View.VISIBLE);
            }
        }, 100);

    }

}
