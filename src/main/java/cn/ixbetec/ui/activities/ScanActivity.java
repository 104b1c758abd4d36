/*
 * Runs a document scan. ScanCameraActivity saves a photo to a new file. Once its loader reports
 * ready, scanManager detects the document's four corners. The user adjusts the corners on a
 * CropImageView, and the image is cropped into a second file that is returned to the caller.
 * scanManager reports through onDetectFinished and onCropFinished, which post messages 0 and 1 to
 * a Handler so view and dialog updates run on the activity's thread. sourceFile, cropFile and
 * cropPointMap are shared across these callbacks. Cropping uses whatever corners cropPointMap
 * holds, so detection or the full-image button must fill it first.
 */
package cn.ixbetec.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.ImageUtils;
import cn.ixbetec.ui.dialogs.TFProgressDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.lorrovia.scantool.cv.LoaderCallback;
import com.lorrovia.scantool.cv.OpenCVManager;
import com.lorrovia.scantool.cv.ScanListener;
import com.lorrovia.scantool.widget.CropImageView;

import java.io.File;
import java.util.HashMap;

public class ScanActivity extends BasePresenterAppCompatActivity  implements ScanListener {

    @BindView(R.id.flContainer)
    FrameLayout mFlContainer;

    private OpenCVManager scanManager;
    private File sourceFile, cropFile;

    /**
     * Fires when the scan library has loaded. Detection is requested only if the photo file exists
     * on disk, and the progress dialog it opens is closed by handler message 0.
     */
    private LoaderCallback cvCallback = new LoaderCallback(this) {
        @Override
        public void onLoaded() {
            if (sourceFile.exists()) {
                scanManager.detect(sourceFile.getAbsolutePath());
                showProgressDialog("正在扫描");
            }
        }
    };

    /**
     * Holds the corners that btnOK passes to crop, either from detection or from the full-image
     * selection.
     */
    private HashMap<CropImageView.Corner, Point> cropPointMap;

    /**
     * Caches the detected corners. The map is rebuilt only when it is null or empty, so once
     * filled it is reused until a retake drops it.
     */
    private HashMap<CropImageView.Corner, Point> getDefaultCropPoints() {
        if (cropPointMap == null || cropPointMap.isEmpty()) {
            cropPointMap = new HashMap<>();
            Point p = scanManager.getTopLeftPoint();
            cropPointMap.put(CropImageView.Corner.LT, p);

            p = scanManager.getBottomLeftPoint();
            cropPointMap.put(CropImageView.Corner.BL, p);

            p = scanManager.getBottomRightPoint();
            cropPointMap.put(CropImageView.Corner.RB, p);

            p = scanManager.getTopRightPoint();
            cropPointMap.put(CropImageView.Corner.TR, p);
        }
        return cropPointMap;
    }

    /**
     * Writes the drawable's intrinsic bounds into the existing map, selecting the whole image. For
     * example, a 4000x3000 drawable gives LT (0,0), BL (0,3000), RB (4000,3000) and TR (4000,0).
     * Because the map stays non-empty, later getDefaultCropPoints calls keep these points instead
     * of re-reading the detected ones.
     */
    private HashMap<CropImageView.Corner, Point> getImageCropPoints() {
        if (scanView != null) {
            Drawable drawable = scanView.getDrawable();
            if (drawable != null) {
                cropPointMap.put(CropImageView.Corner.LT, new Point(0, 0));
                cropPointMap.put(CropImageView.Corner.BL, new Point(0, drawable.getIntrinsicHeight()));
                cropPointMap.put(CropImageView.Corner.RB, new Point(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                cropPointMap.put(CropImageView.Corner.TR, new Point(drawable.getIntrinsicWidth(), 0));
            }
        }
        return cropPointMap;
    }

    CropImageView scanView;

    private void initScanView() {
        scanView = new CropImageView(this);
        int w = DisplayUtils.getScreenWidth(this);
        // The view fills the screen width and the screen height minus the status bar.
        // adjustScanViewRatio later measures against this size.
        int h = DisplayUtils.getScreenHeight(this) - DisplayUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        scanView.setLayoutParams(params);
        scanView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        scanView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mFlContainer.addView(scanView);
    }

    /**
     * Starts the camera only when no source file is set, so repeated calls do nothing until
     * btnCancel clears sourceFile. The request code 101 must match the one checked in
     * onActivityResult.
     */
    private void launchCamera() {
        if (sourceFile == null) {
            sourceFile = ImageUtils.createImageFile();
            ScanCameraActivity.start(this, sourceFile.getAbsolutePath(), 101);
        }
    }

    TFProgressDialog progressDialog;

    private void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * Any dialog still showing is closed and replaced, so the field always tracks the one on
     * screen.
     */
    private void showProgressDialog(String text) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog=new TFProgressDialog();
        progressDialog.setDefaultMessage(text);
        progressDialog.show(getSupportFragmentManager(),"dialog");
    }


    /**
     * Message 0 means detection is done and shows the detected corners. Message 1 means cropping
     * is done: it returns cropFile under result_scan_file with RESULT_OK and closes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    if (sourceFile.exists()) {
                        scanView.setCropPiontMap(getDefaultCropPoints());
                        scanView.invalidate();
                    }
                    dismissProgressDialog();
                    break;
                case 1:
                    dismissProgressDialog();
                    Intent intent = new Intent();
                    intent.putExtra("result_scan_file", cropFile);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onDetectFinished() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onCropFinished() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only the camera request is handled, and only while a source file is set. A non-OK result
        // deletes the photo file and closes the scanner.
        if (requestCode == 101 && sourceFile != null) {
            if (resultCode == RESULT_OK) {
                if (sourceFile.exists()) {
                    final CropImageView scanView = this.scanView;
                    if (scanView != null) {
                        scanView.reset();
                        DrawableRequestBuilder b = Glide.with(this).load(sourceFile);
                        // fits the loaded bitmap into the crop view without changing it
                        b.transform(new BitmapTransformation[]{new BitmapTransformation(this) {
                            @Override
                            protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
                                // Called when the bitmap is decoded. The crop view's current width
                                // and height determine the ratio and offset, so the view must
                                // already be laid out.
                                adjustScanViewRatio(scanView, bitmap);
                                return bitmap;
                            }

                            @Override
                            public String getId() {
                                // Glide uses this id to tell transformation results apart.
                                // Including the file path keeps results for different photos
                                // separate.
                                return "ScanActivity" + sourceFile.getAbsolutePath();
                            }
                        }});
                        b.into(scanView);
                    }
                }
            } else {
                sourceFile.delete();
                sourceFile = null;
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAll:
                HashMap<CropImageView.Corner, Point> allCropPtMap = getImageCropPoints();
                if (allCropPtMap != null) {
                    scanView.setCropPiontMap(allCropPtMap);
                    // The cast expects the drawable that Glide set in onActivityResult.
                    GlideBitmapDrawable drawable = (GlideBitmapDrawable) scanView.getDrawable();
                    if (drawable != null) {
                        adjustScanViewRatio(scanView, drawable.getBitmap());
                    }
                    scanView.invalidate();
                    return;
                }
                return;
            case R.id.btnCancel:
                // Retake: the old source file and corners are dropped so launchCamera creates a new
                // file and the new photo's corners are detected.
                sourceFile = null;
                cropPointMap = null;
                launchCamera();
                return;
            case R.id.btnOK:
                // Any earlier crop output is deleted before a new file is created, so repeated OK
                // presses leave only the latest crop.
                if (cropFile != null && cropFile.exists()) {
                    cropFile.delete();
                    cropFile = null;
                }
                cropFile = ImageUtils.createImageFile();
                // Completion arrives through onCropFinished, which posts message 1.
                scanManager.crop(sourceFile.getAbsolutePath(), cropPointMap, cropFile.getAbsolutePath());
                showProgressDialog("正在剪裁");
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        if (!ImageUtils.hasCamera(this)) {
            Toast.makeText(this, "您的设备无法开启相机.", Toast.LENGTH_SHORT).show();
            finish();
        }
        initScanView();
        launchCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A new manager is created and initialized on every resume. cvCallback's onLoaded then
            // starts detection, and attach registers this activity as the listener.
            scanManager = new OpenCVManager(cvCallback);
            scanManager.initialize();
            scanManager.attach(this);
        } catch (RuntimeException exception) {
            Toast.makeText(this, "hahahah", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The context must be an Activity because of the cast. The cropped file comes back in the
     * result_scan_file extra.
     */
    public static void start(Context activity, int requestCode) {
        Intent starter = new Intent(activity, ScanActivity.class);
        ((Activity) activity).startActivityForResult(starter, requestCode);
    }

    /**
     * Scales by the side with the smaller view-to-bitmap ratio, then centres along the other side.
     * View 1080x1800, bitmap 4000x3000: 0.27 < 0.6, so ratio = 0.27 and offsetY = (1800 - 810) / 2
     * = 495.
     */
    private void adjustScanViewRatio(CropImageView scanView, Bitmap bitmap) {
        if (bitmap != null) {
            float ratio;
            float offsetX = 0.0f;
            float offsetY = 0.0f;
            int viewWidth = scanView.getWidth();
            int viewHeight = scanView.getHeight();
            if (((float) viewWidth) / ((float) bitmap.getWidth()) < ((float) viewHeight) / ((float) bitmap.getHeight())) {
                ratio = ((float) viewWidth) / ((float) bitmap.getWidth());
                offsetY = (((float) viewHeight) - (((float) viewWidth) * (((float) bitmap.getHeight()) / ((float) bitmap.getWidth())))) / 2.0f;
            } else {
                // Taller-than-view case: a 1080x1800 view and a 1000x3000 bitmap give 1.08 > 0.6,
                // so ratio = 0.6 and offsetX = (1080 - 1800 * 1000/3000) / 2 = (1080 - 600) / 2 =
                // 240.
                ratio = ((float) viewHeight) / ((float) bitmap.getHeight());
                offsetX = (((float) viewWidth) - (((float) viewHeight) * (((float) bitmap.getWidth()) / ((float) bitmap.getHeight())))) / 2.0f;
            }
            scanView.setRatio(ratio);
            scanView.setOffset(offsetX, offsetY);
        }
    }
}
