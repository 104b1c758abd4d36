/*
 * Runs a camera barcode-scanning screen. onResume builds the CameraManager and viewfinder and
 * slides two cover panels apart. It then starts the camera at once if the preview surface already
 * exists, or waits for surfaceCreated. initCamera2 opens the driver and creates a
 * CaptureActivityHandler, which calls handleDecode with each decoded result. handleResult then
 * routes the text, by its content and the openType extra, to another screen, an EventBus post, a
 * server call or a toast. hasSurface is shared between the lifecycle and surface callbacks, and
 * onPause quits the handler before it closes the camera driver.
 */
package cn.ixbetec.ui.views.barcodescanner;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.ixbetec.R;
import cn.ixbetec.util.DisplayUtils;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.activities.MineTimeBookActivity;
import cn.ixbetec.ui.activities.ScanGuideActivity;
import cn.ixbetec.ui.activities.WebViewActivity;
import cn.ixbetec.ui.group.activity.GroupMainActivity;
import cn.ixbetec.ui.order.event.NameHolder;
import cn.ixbetec.ui.order.event.ValueHolder;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.views.barcodescanner.camera.CameraManager;
import cn.ixbetec.ui.views.barcodescanner.decoding.CaptureActivityHandler;
import cn.ixbetec.ui.views.barcodescanner.view.ViewfinderView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class CaptureActivity extends BasePresenterAppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between
     * starting the camera now and waiting for the callback, and onPause uses it to decide whether
     * to remove the callback.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;
    /**
     * Read from the "openType" intent extra, which defaults to 0. The values 1, 2 and 3 enable the
     * coupon, pvcode and group branches of handleResult.
     */
    private int openType;
    /**
     * Holds a result from sendOrStoreResult while no handler exists yet, so it can be sent later.
     */
    private Result lastResult;
    private RelativeLayout openUpLayout;
    private RelativeLayout openDownLayout;

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Finishes the activity. The View parameter matches the signature of a click handler named in
     * a layout.
     */
    public void Close(View v) {
        this.finish();
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while the camera preview is running.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_capture);
        FrameLayout layout = (FrameLayout) findViewById(R.id.capture_frame);
        openType = getIntent().getIntExtra("openType", 0);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh CameraManager is built on each resume because onPause closes the driver of the
        // previous one.
        cameraManager = new CameraManager(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.capture_viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        viewfinderView.setTipView(findViewById(R.id.scan_tip));
        openUpLayout = (RelativeLayout)findViewById(R.id.rl_capture_open_up);
        openDownLayout = (RelativeLayout) findViewById(R.id.rl_capture_open_down);
        int with = DisplayUtils.getScreenWidth(this);
        // Each panel moves half the screen width. For example, a 1080 px wide screen gives 540, so
        // the upper panel moves up 540 and the lower one moves down 540.
        int height = with / 2;
        TranslateAnimation animationup = new TranslateAnimation(0.0f,0.0f,0.0f,-height);
        animationup.setRepeatCount(0);
        animationup.setFillAfter(true);
        animationup.setDuration(800);
        // Waits 500 ms and then animates for 800 ms. setFillAfter keeps both panels at their moved
        // positions.
        animationup.setStartOffset(500);
        openUpLayout.startAnimation(animationup);
        TranslateAnimation animationdown = new TranslateAnimation(0.0f,0.0f,0.0f,height);
        animationdown.setRepeatCount(0);
        animationdown.setFillAfter(true);
        animationdown.setDuration(800);
        animationdown.setStartOffset(500);
        openDownLayout.startAnimation(animationdown);
        // Cleared so that initCamera2 builds a new handler for the new CameraManager.
        handler = null;
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface still exists, so init the camera here.
            initCamera2(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }
        beepManager.updatePrefs();
        // Must run after cameraManager is assigned above, since the manager is passed in here.
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();
        IntentSource source = IntentSource.NONE;
        // These null values are what initCamera2 passes to the CaptureActivityHandler constructor.
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onPause() {
        // The decode handler is stopped before closeDriver, and only after that is the camera
        // released.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();
        cameraManager.closeDriver();
        // If the surface was never created, the callback added in onResume is still pending, so it
        // is removed before pausing.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only onDestroy shuts the timer down; pause and resume just suspend and resume it.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Focus and camera keys are consumed and do nothing. Volume keys are forwarded to
        // cameraManager instead of changing the volume.
        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            cameraManager.handleVolumeUp();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            cameraManager.handleVolumeDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here, and initCamera2 then throws IllegalStateException for
        // it.
        if (holder == null) {
            LogUtils2.logError(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The guard keeps a repeated callback from starting the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After this reset, the next onResume waits for surfaceCreated again.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Called when a barcode has been decoded; acts on its text.
     *
     * @param rawResult The decoded result.
     * @param barcode   The captured bitmap.
     * @param scaleFactor amount by which thumbnail was scaled
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        inactivityTimer.onActivity();
        // ResultParser.parseResult turns the raw zxing result into a parsed result, and its string
        // form is routed by handleResult.
        handleResult(ResultParser.parseResult(rawResult).toString());
    }

    private void handleResult(String rawResult) {
        // This one Uri is shared by the printerId, loginKey and publish branches. Branches are
        // tested in order and the first substring match wins, so text containing "printerId" never
        // reaches later branches.
        Uri uri = Uri.parse(rawResult);
        if (rawResult.contains("printerId")) {
            //printerId=<id>&size=<w>x<h>
            List<String> printerIds = null;
            List<String> sizes = null;
            // If reading the query throws, both lists stay null and the scan is ignored.
            try {
                printerIds = uri.getQueryParameters("printerId");
                sizes = uri.getQueryParameters("size");
            } catch (Exception e) {
            }
            if (printerIds != null && printerIds.size() > 0) {
                beepManager.playBeepSoundAndVibrate();
                // A size such as "6x4" splits into ["6","4"], giving width 6 and height 4. Without
                // an "x" in the size, -1 and -1 are passed instead.
                String[] size = sizes.size() > 0 ? sizes.get(0).split("x") : new String[0];
                if (size.length > 1) {
                    ScanSelectPicActivity.start(CaptureActivity.this, printerIds.get(0), Integer.parseInt(size[0]), Integer.parseInt(size[1]));
                } else {
                    ScanSelectPicActivity.start(CaptureActivity.this, printerIds.get(0), -1, -1);
                }
            }
        } else if (rawResult.contains("tvOrderRequest")) {
            //tvOrderRequest&<userId>&<bookId>&<printType>&<number>
            String[] spList = rawResult.split("&");
            // The text must have exactly five "&" fields, and the user field must equal the
            // signed-in uid. For example, "tvOrderRequest&u1&b9&1&2" opens book b9 with print type
            // 1 and number 2. Print types other than 0, 1 and 4 launch nothing.
            if (spList != null && spList.length == 5) {
                if (UserPrefs.getUserUid().equals(spList[1])) {
                    switch (spList[3]) {
                        case "0":
                            MineTimeBookActivity.launchFromTv(this, UserPrefs.getUserUid(), spList[2], 0, true, Integer.parseInt(spList[4]));
                            break;
                        case "1":
                            MineTimeBookActivity.launchFromTv(this, UserPrefs.getUserUid(), spList[2], 1, true, Integer.parseInt(spList[4]));
                            break;
                        case "4":
                            MineTimeBookActivity.launchFromTv(this, UserPrefs.getUserUid(), spList[2], 4, true, Integer.parseInt(spList[4]));
                            break;
                    }
                } else {
                    Toast.makeText(this, "很抱歉，您不能打印别人的书", Toast.LENGTH_SHORT).show();
                }
                // Runs for any five-field text, whether or not a book screen was launched.
                finish();
            }
        } else if (rawResult.contains("loginKey")) {
            List<String> loginKey = uri.getQueryParameters("loginKey");
            if (loginKey != null && loginKey.size() > 0) {
                // The bind request is sent and the activity finishes right away, without waiting
                // for the reply.
                bindItvTerminal(loginKey.get(0));
                finish();
            }
        } else if (openType == 1 && rawResult.contains("YHQ:") && rawResult.length() >= 12) {
            // The code is everything after the first colon. For example, "YHQ:12345678" gives
            // "12345678", which is posted as a NameHolder for whoever opened the scanner.
            String couponCode = rawResult.substring(rawResult.indexOf(":") + 1, rawResult.length());
            LogUtils2.logInfo("----->", "couponCode:" + couponCode);
            EventBus.getDefault().post(new NameHolder(couponCode));
            finish();
        } else if (openType == 2 && rawResult.startsWith("http://m.app.example/app.html?pvcode=")) {
            // Adding 7 skips the length of "pvcode=". The rest of the text is posted as a
            // ValueHolder.
            String pvCode = rawResult.substring(rawResult.indexOf("pvcode=") + 7, rawResult.length());
            LogUtils2.logInfo("----->", "pvCode:" + pvCode);
            EventBus.getDefault().post(new ValueHolder(pvCode));
            finish();
        } else if (openType == 3 && rawResult.contains("&groupId=")) {
            try {
                // Adding 9 skips the length of "&groupId=". An empty remainder leaves the scanner
                // open.
                String pvCode = rawResult.substring(rawResult.indexOf("&groupId=") + 9, rawResult.length());
                LogUtils2.logDebug("----->", "groupId:" + pvCode);
                if (!TextUtils.isEmpty(pvCode)) {
                    GroupMainActivity.start(this, pvCode);
                    finish();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (rawResult.contains("publish")) {
            //id=<bookId>&type=<bookType>&publish=<n>[&childId=<childId>]
            String bookId = uri.getQueryParameter("id");
            String bookType = uri.getQueryParameter("type");
            String isGroup = uri.getQueryParameter("publish");
            String childId = uri.getQueryParameter("childId");
            try {
                if (TextUtils.isEmpty(childId)) {
                    PodActivity.startPodWithCapture(this, bookId, BookTypeUtil.convertBookType(Integer.parseInt(bookType)), Integer.parseInt(isGroup), true);
                } else {
                    PodActivity.startPodWithChildCapture(this, bookId, childId, BookTypeUtil.convertBookType(Integer.parseInt(bookType)), Integer.parseInt(isGroup), true);
                }
            } catch (NumberFormatException e) {
                Toast.makeText(this, "识别结果:" + rawResult, Toast.LENGTH_SHORT).show();
                restartPreviewAfterDelay(0L);
            }
        } else if (rawResult.contains("http")) {
            // Any remaining text containing "http" opens in a web view, and the scanner stays in
            // the back stack.
            beepManager.playBeepSoundAndVibrate();
            WebViewActivity.startWebView(this, rawResult, "");
        } else {
            // For unrecognized text, the raw text is shown and the preview restarts with no delay,
            // so scanning continues.
            Toast.makeText(this, "识别结果:" + rawResult, Toast.LENGTH_SHORT).show();
            restartPreviewAfterDelay(0L);
        }
    }

    private void bindItvTerminal(final String loginKey) {
        // The login key and the current uid go to loginItvByKey on the io scheduler transformer.
        // Success and failure each show their own toast.
        addSubscription(apiService.loginItvByKey(UserPrefs.getUserUid(), loginKey)
                .compose(SchedulerTransformers.io())
                .subscribe(response -> {
                    Toast.makeText(CaptureActivity.this, "ITV端绑定成功", Toast.LENGTH_SHORT).show();
                }, throwable -> {
                    Toast.makeText(CaptureActivity.this, "ITV端绑定失败", Toast.LENGTH_SHORT).show();
                }));


    }

    /**
     * 打开扫描指南
     */
    public void clickHow(View v) {
        ScanGuideActivity.startScanGuide(this);
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void showViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
    }

    /**
     * With no handler, the result is stored in lastResult. Once a handler exists, the given result
     * (or else the stored one) is sent as a decode_succeeded message and the store is cleared.
     * initCamera2 calls this with nulls to flush any stored result.
     */
    private void sendOrStoreResult(Bitmap bitmap, Result result) {
        // Keep the result until the handler exists.
        if (handler == null) {
            lastResult = result;
        } else {
            if (result != null) {
                lastResult = result;
            }
            if (lastResult != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, lastResult);
                handler.sendMessage(message);
            }
            lastResult = null;
        }
    }

    private void showFrameworkBugMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        // Both the OK button and cancelling the dialog close the activity through FinishListener.
        builder.setPositiveButton(R.string.dialog_ok, new FinishListener(this));
        builder.setOnCancelListener(new FinishListener(this));
        builder.show();
    }

    /**
     * Initializes the camera and starts the handler to begin previewing.
     *
     * @param surfaceHolder The surface object which the camera will draw preview frames into.
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {

        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // The early return stops a late surface callback from opening the driver a second time.
        if (cameraManager.isOpen()) {
            LogUtils2.logWarn(TAG, "initCamera() while already open4Result -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // An existing handler is kept. onResume and onPause set it to null, so a new one is
            // made after each resume.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
            sendOrStoreResult(null, null);
        } catch (IOException ioe) {
            LogUtils2.logWarnThrowable(TAG, ioe);
            showFrameworkBugMessage();
        } catch (RuntimeException e) {
            LogUtils2.logWarnWithTrace(TAG, "Unexpected error initializing camera", e);
            showFrameworkBugMessage();
        }
    }

    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            // With no handler, only the viewfinder is made visible and no restart is queued.
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        showViewfinder();
    }
}
