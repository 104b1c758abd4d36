/*
 * Takes a photo and lets the user crop it along four corner points. onCreate checks for a camera,
 * adds a ScanView sized to the screen minus the status bar and launches ScanCameraActivity to
 * write a photo into a new file; onActivityResult loads that file into the view or, on cancel,
 * deletes it and closes. onResume builds an OpenCVManager whose callbacks to this activity are
 * forwarded to a ScanHandler. cropPointMap is shared: getCropPoints fills it from the manager's
 * corners, getImageCropPoints overwrites it with the image bounds, and confirm passes it to the
 * manager's crop with a fresh output file.
 */
package cn.ixbetec.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.dialogs.TFProgressDialog;
import cn.ixbetec.utils.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.lorrovia.scantool.cv.OpenCVListener;
import com.lorrovia.scantool.cv.OpenCVLoaderCallback;
import com.lorrovia.scantool.cv.OpenCVManager;
import com.lorrovia.scantool.view.Corner;
import com.lorrovia.scantool.view.ScanView;

import java.io.File;
import java.util.HashMap;

/**
 * 扫描拍照截取图片
 */
public class ScanActivity extends BaseAppCompatActivity implements OpenCVListener {
    OpenCVManager scanManager;
    //扫描视图
    ScanView scanView;

    @Bind(R.id.f1)
    FrameLayout mFlContainer;
    /**
     * Corner-to-point map shared by getCropPoints, getImageCropPoints and the confirm crop;
     * getImageCropPoints writes into it without creating it, so getCropPoints must have run first.
     */
    private HashMap<Corner, Point> cropPointMap;
    private TFProgressDialog progressDialog;

    /**
     * The cast means context must be an Activity; the result comes back to that activity's
     * onActivityResult with reqCode.
     */
    public static void start(Context context, int reqCode) {
        Intent intent = new Intent(context, ScanActivity.class);
        ((Activity) context).startActivityForResult(intent, reqCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        if (!ImageUtil.hasCamera(this)) {
            Toast.makeText(this, "您的设备无法开启相机.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        initScanView();
        openCamera();
    }

    private void initScanView() {
        scanView = new ScanView(this);
        int width = DensityUtil.getScreenWidth(this);
        int height = DensityUtil.getScreenHeight(this) - DensityUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        scanView.setLayoutParams(lp);
        scanView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        scanView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mFlContainer.addView(scanView);
    }

    private static final int REQ_TAKE_PHOTO = 101;
    File photoFile;
    File cropFile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                if (photoFile != null) {
                    if (resultCode == RESULT_OK) {
                        if (photoFile.exists() && scanView != null) {
                            scanView.reset();
                            Glide.with(this).load(photoFile).transform(new ScanFitTransformation(this, this))
                                    .into(scanView);
                        }

                    } else {
                        // ScanCameraActivity sets RESULT_OK only from its OK button, so any other
                        // exit lands here: the unused file is removed and this screen closes too.
                        photoFile.delete();
                        photoFile = null;
                        finish();
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Scales along the axis with the smaller view-to-bitmap ratio and centres along the other.
     * Example: view 1000x1500, bitmap 2000x2000 gives 0.5 < 0.75, so ratio = 0.5 and offsetY =
     * (1500 - 1000) / 2 = 250.
     */
    private void fitImageToView(ScanView view, Bitmap bitmap) {
        if (bitmap != null) {
            int vw = view.getWidth();
            int vh = view.getHeight();
            int iw = bitmap.getWidth();
            int ih = bitmap.getHeight();
            float ratio;
            float offsetX = 0;
            float offsetY = 0;
            if ((float) vw / iw < (float) vh / ih) {
                ratio = (float) vw / iw;
                offsetY = (float) (vh - vw * (ih / (iw * 1.0f))) / 2;
            } else {
                // Example for this branch: view 1000x1500, bitmap 1000x3000 gives 1.0 versus 0.5,
                // so ratio = 0.5 and offsetX = (1000 - 1500 * (1000 / 3000)) / 2 = 250.
                ratio = (float) vh / ih;
                offsetX = (float) (vw - vh * (iw / (ih * 1.0f))) / 2;
            }
            view.setRatio(ratio);
            view.setOffset(offsetX, offsetY);
        }
    }

    private void openCamera() {
        // Launches only while no photo file is pending; the btnCancel case clears photoFile first
        // so the camera opens again with a new file.
        if (photoFile == null) {
            photoFile = ImageUtil.createImageFile();
            ScanCameraActivity.start(this, photoFile.getAbsolutePath(), REQ_TAKE_PHOTO);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A new manager is built on every resume; if construction or init throws a
            // RuntimeException, a toast is shown and the listener is not set.
            scanManager = new OpenCVManager(scanListener);
            scanManager.init();
            scanManager.setListener(this);
        } catch (RuntimeException e) {
            Toast.makeText(this, "hahahah", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess() {
        // Results are handed to the handler as message 0 for success and 1 for failure.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onFailure() {
        handler.sendEmptyMessage(1);
    }

    /**
     * 处理消息
     */
    private Handler handler = new ScanHandler(this);

    /**
     * 设置图片截取坐标集合
     */
    final HashMap<Corner, Point> getCropPoints() {
        // Corners are read from the manager only when the map is missing or empty, so once filled
        // later calls return the cached points; scanManager must already exist.
        if (cropPointMap == null || cropPointMap.isEmpty()) {
            cropPointMap = new HashMap<>();
            Point p1 = scanManager.getLeftTop();
            cropPointMap.put(Corner.LT, p1);
            Point p2 = scanManager.getBottomLeft();
            cropPointMap.put(Corner.BL, p2);
            Point p3 = scanManager.getRightBottom();
            cropPointMap.put(Corner.RB, p3);
            Point p4 = scanManager.getTopRight();
            cropPointMap.put(Corner.TR, p4);
        }
        return cropPointMap;
    }

    /**
     * 获取图片坐标
     */
    private HashMap<Corner, Point> getImageCropPoints() {
        if (scanView != null) {
            Drawable drawable = scanView.getDrawable();
            if (drawable != null) {
                // Resets the crop to the drawable's full bounds, e.g. an 800x600 image gives LT
                // (0,0), BL (0,600), RB (800,600) and TR (800,0).
                cropPointMap.put(Corner.LT, new Point(0, 0));
                cropPointMap.put(Corner.BL, new Point(0, drawable.getIntrinsicHeight()));
                cropPointMap.put(Corner.RB, new Point(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                cropPointMap.put(Corner.TR, new Point(drawable.getIntrinsicWidth(), 0));
            }
        }
        return cropPointMap;
    }

    /**
     * Built in a field initializer, so it holds this activity from construction on, before
     * onResume hands it to the manager.
     */
    private OpenCVLoaderCallback scanListener = new ScanLoaderCallback(this, this);

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                photoFile = null;
                openCamera();
                break;
            case R.id.crop:
                HashMap<Corner, Point> map = getImageCropPoints();
                if (map != null) {
                    scanView.setCropPiontMap(map);
                    // The cast relies on Glide having set a GlideBitmapDrawable in
                    // onActivityResult.
                    GlideBitmapDrawable drawable = (GlideBitmapDrawable) scanView.getDrawable();
                    if (drawable != null) {
                        fitImageToView(scanView, drawable.getBitmap());
                    }
                    scanView.invalidate();
                }
                break;
            case R.id.confirm:
                // Any earlier crop output is deleted so each confirm writes to a new file.
                if (cropFile != null && cropFile.exists()) {
                    cropFile.delete();
                    cropFile = null;
                }
                cropFile = ImageUtil.createImageFile();
                scanManager.crop(photoFile.getAbsolutePath(), cropPointMap, cropFile.getAbsolutePath());
                showProgress("正在剪裁");
                break;
        }
    }

    private void showProgress(String msg) {
        // An earlier dialog is dismissed and replaced, so only the latest progress dialog from
        // here stays referenced.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new TFProgressDialog();
        progressDialog.setMessage(msg);
        progressDialog.show(getSupportFragmentManager(), "dialog");
    }

    final void dismissProgress() {
        // Assumes showProgress has created the dialog.
        progressDialog.dismiss();
    }
}
