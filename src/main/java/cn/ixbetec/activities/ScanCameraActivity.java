/*
 * Shows a camera preview hosted in ScanCameraFragment and writes one photo to the path given in
 * the out_file extra. onResume plays a one-second animation in which two half-screen panels slide
 * apart, then hides them. Taking a picture swaps the capture controls for confirm controls, and
 * cancel restores the preview. The screen closes only after both the OK tap and the fragment's
 * onImageSaved callback: if the save arrives first, doOK finishes at once; if OK comes first, a
 * progress dialog waits until onImageSaved dismisses it and finishes.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.fragments.ScanCameraFragment;
import cn.ixbetec.managers.camera.CameraCallback;

/**
 * 图像扫描拍摄
 */
public class ScanCameraActivity extends BaseAppCompatActivity implements Animation.AnimationListener, CameraCallback {
    @Bind(R.id.rlTakeImage)
    RelativeLayout mRlTakeImage;
    @Bind(R.id.btnTakeImage)
    ImageButton mBtnTakeImage;
    @Bind(R.id.btnCancel)
    ImageButton mBtnCancel;
    @Bind(R.id.btnOk)
    ImageButton mBtnOk;
    @Bind(R.id.ll_finish)
    RelativeLayout mLlFinish;
    @Bind(R.id.scanner_switch_layout)
    LinearLayout mScannerSwitchLayout;
    @Bind(R.id.scanner_switch_up)
    RelativeLayout mScannerSwitchUp;
    @Bind(R.id.scanner_switch_down)
    RelativeLayout mScannerSwitchDown;

    private TFProgressDialog progressDialog;

    /**
     * Set only by onImageSaved; tells doOK that the photo file is already written.
     */
    private boolean finishRequested;
    ScanCameraFragment cameraFragment = null;
    String outFile;

    public static void start(Context context, String out, int requestCode) {
        Intent intent = new Intent(context, ScanCameraActivity.class);
        intent.putExtra("out_file", out);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_camera);
        ButterKnife.bind(this);
        outFile = getIntent().getStringExtra("out_file");
        // Found through the platform fragment manager, not the support one, so the layout must
        // declare a ScanCameraFragment with id cameraPreview.
        cameraFragment = (ScanCameraFragment) getFragmentManager().findFragmentById(R.id.cameraPreview);

        cameraFragment.setCallback(this);
        cameraFragment.setOutputPath(outFile);
    }


    @Override
    protected void onResume() {
        // Runs on every resume, so the panels animate again whenever the screen returns to the
        // foreground.
        startScannerAnimation();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here drops a dialog still showing when the screen is destroyed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 切换闪光灯
     */
    public void onFlashSwitch(View view) {
        // The view's selected state is the only record of the flash setting, e.g. a first tap
        // selects it and turns the flash on.
        view.setSelected(!view.isSelected());
        this.cameraFragment.setFlashMode(view.isSelected() ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
    }

    public void onTakeImage(View view) {
        cameraFragment.openCamera();
        // The controls swap 100 ms after the capture call rather than on its completion.
        mBtnTakeImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRlTakeImage.setVisibility(View.GONE);
                mLlFinish.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    /**
     * 取消
     */
    public void doCancel(View view) {
        cameraFragment.restartPreview();
        mRlTakeImage.setVisibility(View.VISIBLE);
        mLlFinish.setVisibility(View.GONE);
    }

    public void doOK(View view) {
        setResult(RESULT_OK);
        if (finishRequested) {
            finish();
        } else {
            if (progressDialog == null) {
                progressDialog = new TFProgressDialog();
            }
            // The dialog being non-null is what onImageSaved checks before finishing, so it has to
            // exist before the save callback arrives.
            progressDialog.dismiss();
            progressDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    private void startScannerAnimation() {
        //控制上下边框补充图显示或者隐藏
        mScannerSwitchLayout.setVisibility(View.VISIBLE);
        // Each panel gets half the display height, e.g. 1920 px gives two 960 px panels; the up
        // panel slides by -1 of its own height and the down panel by +1, opening from the middle.
        int viewHeight = getWindowManager().getDefaultDisplay().getHeight();
        //控制上下边框高度
        ViewGroup.LayoutParams paramsUp = mScannerSwitchUp.getLayoutParams();
        paramsUp.height = viewHeight / 2;
        mScannerSwitchUp.setLayoutParams(paramsUp);
        ViewGroup.LayoutParams paramsDown = mScannerSwitchDown.getLayoutParams();
        paramsDown.height = viewHeight / 2;
        mScannerSwitchDown.setLayoutParams(paramsDown);

        //控制上下边框动画开始和结束
        AnimationSet animationSetUp = new AnimationSet(true);
        //向上移动
        TranslateAnimation translateAnimationUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translateAnimationUp.setDuration(1000);//设置动画持续时间
        // Both animations share this listener, so onAnimationEnd fires twice; the visibility check
        // in hideScannerSwitch makes the second call do nothing.
        translateAnimationUp.setAnimationListener(this);
        animationSetUp.addAnimation(translateAnimationUp);//将动画对象添加到动画集合
        mScannerSwitchUp.startAnimation(animationSetUp);//启动动画
        AnimationSet animation2 = new AnimationSet(true);
        TranslateAnimation translateAnimationDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimationDown.setDuration(1000);//设置动画持续时间
        translateAnimationDown.setAnimationListener(this);
        animation2.addAnimation(translateAnimationDown);//将动画对象添加到动画集合
        mScannerSwitchDown.startAnimation(animation2);//启动动画
    }

    private void hideScannerSwitch() {
        if (mScannerSwitchLayout.getVisibility() != View.GONE) {
            mScannerSwitchLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * 关闭扫描框动画并且隐藏边框
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        hideScannerSwitch();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Closes once the photo is written, if OK was already tapped. RESULT_OK is set only in doOK, so without it ScanActivity
     * gets a cancel and deletes the file.
     */
    @Override
    public void onImageSaved() {
        finishRequested = true;
        if (progressDialog != null) {
            progressDialog.dismiss();
            finish();
        }
    }
}
