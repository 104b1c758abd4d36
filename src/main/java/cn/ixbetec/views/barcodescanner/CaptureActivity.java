/*
 * Runs a camera barcode scanner and routes each decoded text to another screen, an event bus post
 * or a network call. onCreate builds the timer, beep and autofocus helpers once; each onResume
 * creates a new CameraManager, plays the scan-line animation, then opens the camera at once if the
 * preview surface already exists or waits for surfaceCreated. initCamera2 opens the driver and
 * creates CaptureActivityHandler, which calls handleDecode back; handleResult then tests the text
 * for marker substrings in a fixed order, and the first match wins. onPause stops the handler,
 * helpers and camera, and hasSurface carries surface state between the lifecycle and surface
 * callbacks.
 */
package cn.ixbetec.views.barcodescanner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import cn.ixbetec.activities.MineTimeBookActivity;
import cn.ixbetec.activities.ScanGuideActivity;
import cn.ixbetec.activities.WebViewActivity;
import cn.ixbetec.api.models.bases.BaseResponse;
import cn.ixbetec.bases.BaseAppCompatActivity;
import cn.ixbetec.common.utils.DensityUtil;
import cn.ixbetec.events.CouponCodeEvent;
import cn.ixbetec.events.PvCodeEvent;
import cn.ixbetec.pod.PodActivity;
import cn.ixbetec.utils.BookTypeUtil;
import cn.ixbetec.utils.LogUtil;
import cn.ixbetec.utils.UserPrefs;
import cn.ixbetec.utils.rx.SchedulerUtil;
import cn.ixbetec.views.barcodescanner.camera.CameraManager;
import cn.ixbetec.views.barcodescanner.decode.CaptureActivityHandler;
import cn.ixbetec.views.barcodescanner.view.ViewfinderView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 二维码扫描
 */
public final class CaptureActivity extends BaseAppCompatActivity implements
        SurfaceHolder.Callback {

    /**
     * Tag for the surface and camera initialisation log lines below.
     */
    private static final String TAG = CaptureActivity.class.getSimpleName();
    FrameLayout frameLayout;

    /**
     * Replaced in every onResume and closed in onPause, so it is only usable between them; the
     * viewfinder, autofocus manager and handler all get this same instance.
     */
    private CameraManager cameraManager;
    /**
     * Null before initCamera2 succeeds and after onPause; restartPreviewAfterDelay and
     * deliverResult check for null before sending messages.
     */
    private CaptureActivityHandler captureHandler;
    /**
     * Result held back while no handler exists; deliverResult sends it once the handler is created
     * and then clears it.
     */
    private Result savedResultToShow;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; decides whether onResume opens the camera
     * directly or registers this activity as the surface callback.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AutoFocusManager autoFocusManager;
    /**
     * Set on each decode and cleared again by onResume and showViewfinder.
     */
    private Result lastResult;

    // 扫描模式
    private ScanMode scanMode;
    // 1.优惠券码 2.会员码
    private int openType;
    //  扫描线容器
    private RelativeLayout scanLineUp;
    //  扫描线容器
    private RelativeLayout scanLineDown;
    /**
     * 跳转到二维码扫描
     */
    public static void launch(Context context) {
        // Starts without an openType extra, so openType reads 0 and neither the coupon branch nor
        // the member-code branch of handleResult can match.
        context.startActivity(new Intent(context, CaptureActivity.class));
    }

    /**
     * openType 1 enables the coupon-code branch of handleResult and 2 the member-code branch; any
     * other value behaves like launch.
     */
    public static void launchWithType(Context context, int openType) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("openType", openType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan);
        frameLayout = (FrameLayout) findViewById(R.id.layoutCapture);
        // Defaults to 0 when the extra is absent.
        openType = getIntent().getIntExtra("openType", 0);
        // Starts false so the first onResume registers the surface callback instead of opening the
        // camera before a surface exists.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        autoFocusManager = new AutoFocusManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.wbtech.ums.a_2.c(this, "PersonalCenter| |" + getClass().getSimpleName());
        // A new manager is needed on every resume because onPause closes the driver of the
        // previous one.
        cameraManager = new CameraManager(getApplication());

        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        viewfinderView.setTipView(findViewById(R.id.topView));
        scanLineUp = (RelativeLayout) findViewById(R.id.scan_line_up);
        scanLineDown = (RelativeLayout) findViewById(R.id.scan_line_down);

        // 设置翻译动画
        int heigh = DensityUtil.getScreenHeight(this) /2 ;
        // Both scan-line containers slide apart by half the screen height once: on a 1920 px tall
        // screen heigh is 960, so the upper one moves up 960 px and the lower one down 960 px over
        // 800 ms after a 500 ms delay; setFillAfter keeps them at their end positions.
        TranslateAnimation animationUp = new TranslateAnimation(0f,0f, 0f, -heigh);
        animationUp.setRepeatCount(0);
        animationUp.setFillAfter(true);
        animationUp.setDuration(800);
        animationUp.setStartOffset(500);
        scanLineUp.startAnimation(animationUp);
        TranslateAnimation animationDown = new TranslateAnimation(0f,0f, 0f, heigh);
        animationDown.setRepeatCount(0);
        animationDown.setFillAfter(true);
        animationDown.setDuration(800);
        animationDown.setStartOffset(500);
        scanLineDown.startAnimation(animationDown);

        // Cleared so initCamera2 builds a new handler bound to the new CameraManager.
        captureHandler = null;
        lastResult = null;
        SurfaceHolder surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view))
                .getHolder();
        // If the surface survived the pause, surfaceCreated will not fire again, so the camera
        // must be opened here; otherwise surfaceCreated opens it later.
        if (hasSurface) {
            initCamera2(surfaceHolder);
        } else {
            // initialize it later.
            surfaceHolder.addCallback(this);
        }

        beepManager.prepare();
        autoFocusManager.start(cameraManager);
        inactivityTimer.onResume();
        // These values are read by the CaptureActivityHandler constructor in initCamera2.
        scanMode = ScanMode.NONE;
        decodeFormats = null;
        characterSet = null;
    }

    @Override
    protected void onPause() {
        com.wbtech.ums.a_2.b(this);
        // The handler is stopped before the camera driver is closed below; nulling it turns later
        // restartPreviewAfterDelay and deliverResult calls into no handler sends.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        autoFocusManager.stop();
        beepManager.close();
        cameraManager.closeDriver();
        // When no surface was created, the callback registered in onResume is removed so a late
        // surfaceCreated cannot open the camera while paused.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only shut down here, since onPause and onResume merely pause and resume the timer.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are passed to the camera manager; focus and camera keys are swallowed; every
        // handled key returns true and all others go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                cameraManager.handleVolumeDown();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                cameraManager.handleVolumeUp();
                break;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                // Handle these events so they don't launch the Camera app
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 扫描二维码结果处理
     *
     * @param rawResult The contents of the barcode.
     */
    public void handleDecode(Result rawResult, Bitmap barcode,
                             float scaleFactor) {
        // Each decode counts as activity for the inactivity timer.
        inactivityTimer.onActivity();
        lastResult = rawResult;

        // ResultParser turns the raw barcode into a parsed result whose toString text is what
        // handleResult routes.
        handleResult(ResultParser.parseResult(rawResult).toString());

    }

    /**
     * 教你怎么扫描
     */
    public void clickHow(View view) {
        ScanGuideActivity.start(this);
    }

    /**
     * 根据二维码的结果，去调用其它的页面，或执行其它的逻辑...
     *
     * @param result  二维码的解析结果
     */
    private void handleResult(String result) {

        // Parsed once and queried by the printer, login and publish branches; because of the
        // branch order, a text holding both printerId and http takes the printer branch.
        Uri uri = Uri.parse(result);
        if (result.contains("printerId")) {
            List<String> printerIdList = null;
            List<String> pageCountList = null;
            // A query failure is swallowed and leaves printerIdList null, so the branch then does
            // nothing.
            try {
                printerIdList = uri.getQueryParameters("printerId");
                pageCountList = uri.getQueryParameters("size");
            } catch (Exception e) {
            }
            if (printerIdList != null && printerIdList.size() > 0) {
                beepManager.playBeepSoundAndVibrate();
                // The size value is split on x, e.g. size=6x4 starts the picker with 6 and 4; if
                // size is absent or has no x, both sizes are passed as -1.
                String[] page = pageCountList.size() > 0 ? pageCountList.get(0).split("x") : new String[0];
                if (page.length > 1) {
                    ScanSelectPicActivity.start(this, printerIdList.get(0),
                            Integer.parseInt(page[0]), Integer.parseInt(page[1]));// 跳转到选择图片页面
                } else {
                    ScanSelectPicActivity.start(this, printerIdList.get(0), -1, -1);
                }
            }
        } else if (result.contains("tvOrderRequest")) {
            // Requires exactly five &-separated parts: part 1 must equal the logged-in user id,
            // part 2 is passed on, part 3 selects type 0, 1 or 4 and part 4 is parsed as an int,
            // e.g. tvOrderRequest&42&B7&1&3 for user 42 opens type 1 with B7 and 3.
            String data[] = result.split("&");
            if (data != null && data.length == 5) {
                if (UserPrefs.getUserId().equals(data[1])) {
                    switch (data[3]) {
                        case "0":
                            MineTimeBookActivity.start(this, UserPrefs.getUserId(), data[2], 0, true, Integer.parseInt(data[4]));
                            break;
                        case "1":
                            MineTimeBookActivity.start(this, UserPrefs.getUserId(), data[2], 1, true, Integer.parseInt(data[4]));
                            break;
                        case "4":
                            MineTimeBookActivity.start(this, UserPrefs.getUserId(), data[2], 4, true, Integer.parseInt(data[4]));
                            break;
                    }
                } else {
                    Toast.makeText(this, "很抱歉，您不能打印别人的书", Toast.LENGTH_SHORT).show();
                }
                // Finishes for every five-part text, including a different user or a type other
                // than 0, 1 and 4, where no screen is opened.
                finish();
            }
        } else if (result.contains("loginKey")) {//ITV端登陆
            List<String> loginKeyList = uri.getQueryParameters("loginKey");
            if (loginKeyList != null && loginKeyList.size() > 0) {//ITV端登陆
                // Finishes right after starting the request; the outcome is reported only through
                // the toasts in onBindSuccess and onBindFailure.
                bindItv(loginKeyList.get(0));
                finish();
            }
        } else if (openType == 1 && result.contains("YHQ:") && result.length() >= 12) {// 优惠券码
            // Takes everything after the first colon, e.g. YHQ:ABCD1234 (12 characters, the
            // minimum length) posts ABCD1234 to whichever screen listens for CouponCodeEvent.
            String couponCode = result.substring(result.indexOf(":") + 1, result.length());
            LogUtil.info("----->", "couponCode:" + couponCode);
            EventBus.getDefault().post(new CouponCodeEvent(couponCode));

            finish();
        } else if (openType == 2 && result.startsWith("http://m.scanapp.example/app.html?pvcode=")) {// 会员码
            // Takes everything after the first pvcode= and posts it as a PvCodeEvent.
            String pvCode = result.substring(
                    result.indexOf("pvcode=") + "pvcode=".length(),
                    result.length());
            LogUtil.info("----->", "pvCode:" + pvCode);
            EventBus.getDefault().post(new PvCodeEvent( pvCode));

            finish();
        } else if (result.contains("publish")) {//跳转到出版页面
            // Reads id, type, publish (page count) and childId; an empty or absent childId selects
            // the plain start, otherwise the child variant.
            String bookId = uri.getQueryParameter("id");
            String bookType = uri.getQueryParameter("type");
            String pageCount = uri.getQueryParameter("publish");
            String childId = uri.getQueryParameter("childId");
            try {
                if (TextUtils.isEmpty(childId)) {
                    PodActivity.startPodFromCapture(this, bookId, BookTypeUtil.convertBookType(Integer.parseInt(bookType)),
                            Integer.parseInt(pageCount), true);
                } else {
                    PodActivity.startPodWithChildCapture(this, bookId, childId, BookTypeUtil.convertBookType(Integer.parseInt(bookType)),
                            Integer.parseInt(pageCount), true);
                }
            } catch (NumberFormatException e) {
                Toast.makeText(this, "识别结果:" + result, Toast.LENGTH_SHORT).show();
                restartPreviewAfterDelay(0L);
            }

        } else if (result.contains("group")) {//加入班级

            // The last six-digit run found wins, e.g. group/123456/654321 gives 654321; in an
            // eight-digit run only the first six digits match.
            String patternStr = "[0-9]{6}";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher matcher = pattern.matcher(result);
            String groupNo = null;
            while (matcher.find()) {
                groupNo = matcher.group(0);
            }
            if (!TextUtils.isEmpty(groupNo)) {
                // Success is handled by GroupSubscriber, and errors go to ignoreException; if no
                // six-digit run exists, no request is sent.
                addSubscription(apiService.joinGroup(groupNo).a(SchedulerUtil.applySchedulers())
                        .a(new GroupSubscriber(this, groupNo), CaptureActivity::ignoreException));
            }
        } else if (result.contains("http")) {

            // Any remaining text containing http opens in the web view; this activity is not
            // finished.
            beepManager.playBeepSoundAndVibrate();
            WebViewActivity.start(this, result, "");
        } else {
            // Fallback for unrecognised text: shows it and restarts the preview at once so
            // scanning continues.
            Toast.makeText(this, "识别结果:" + result, Toast.LENGTH_SHORT).show();
            restartPreviewAfterDelay(0L);
        }

    }

    /**
     * 加入班级请求出错时不做处理
     */
    private static void ignoreException(Throwable e) {
    }

    /**
     * Posts restart_preview to the handler after delayMS when one exists; the viewfinder is shown
     * either way.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview,
                    delayMS);
        }
        showViewfinder();
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null between onPause and the next successful initCamera2.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    private void showViewfinder() {
        viewfinderView.setVisibility(View.VISIBLE);
        lastResult = null;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged; initCamera2 then throws IllegalStateException for it.
        if (holder == null) {
            LogUtil.error(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Guards against a repeated surfaceCreated opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume waits for surfaceCreated instead of opening the camera.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    /**
     * Initializes the camera and starts the handler to begin previewing.
     */
    private void initCamera2(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // An already open camera returns early without creating a handler.
        if (cameraManager.isOpen()) {
            LogUtil.warn(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // Built once per resume with the decodeFormats, decodeHints and characterSet values
            // current at this moment.
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this,
                        decodeFormats, decodeHints, characterSet,
                        cameraManager);
            }
            // Flushes any result saved before the handler existed.
            deliverResult(null, null);
        } catch (IOException ioe) {
            LogUtil.logException(TAG, ioe);
            showCameraError();
        } catch (RuntimeException e) {
            LogUtil.logError(TAG, "Unexpected error initializing camera", e);
            showCameraError();
        }
    }

    /**
     * Sends the given or a previously saved result to the handler once it exists.
     *
     * @param raw   unused bitmap
     * @param thumb result to deliver, may be null
     */
    private void deliverResult(Bitmap raw, Result thumb) {
        // Without a handler the given result is stored, replacing any earlier one even with null;
        // with a handler a non-null result replaces the saved one, the saved one is sent as
        // decode_succeeded and then cleared.
        if (captureHandler == null) {
            // Nothing to do at the moment.
            savedResultToShow = thumb;
        } else {
            if (thumb != null) {
                savedResultToShow = thumb;
            }
            if (savedResultToShow != null) {
                Message message = Message.obtain(captureHandler,
                        R.id.decode_succeeded, savedResultToShow);
                captureHandler.sendMessage(message);
            }
            savedResultToShow = null;
        }
    }

    /**
     * Shows a dialog telling the user the camera could not be opened.
     */
    private void showCameraError() {
        // OK and cancel both use a DialogClickListener bound to this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.msg_camera_framework_bug));
        builder.setPositiveButton(R.string.button_ok,
                new DialogClickListener(this));
        builder.setOnCancelListener(new DialogClickListener(this));
        builder.show();
    }

    /**
     * Ignores its view argument and finishes the activity.
     */
    public void Close(View View) {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ITV端绑定
     */
    private void bindItv(String loginKey) {
        // Sends the current user id with the scanned key on the schedulers from SchedulerUtil;
        // both outcomes only show a toast.
        addSubscription(apiService
                .itvLogin(UserPrefs.getUserId(), loginKey)
                .a(SchedulerUtil.applySchedulers())
                .a(response -> onBindSuccess(response),
                        throwable -> onBindFailure(throwable)));
    }

    /**
     * 成功绑定 事件
     */
    private void onBindSuccess(BaseResponse response) {
        // The response body is not inspected; any success emission shows the toast.
        Toast.makeText(this, "ITV端绑定成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 失败绑定 事件
     */
    private void onBindFailure(Throwable throwable) {
        Toast.makeText(this, "ITV端绑定失败", Toast.LENGTH_SHORT).show();
    }

}
