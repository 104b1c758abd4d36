/*
 * Runs a full-screen camera QR scanner and turns each decoded text into an action. ZBarView
 * reports results through the Delegate callbacks, and onScanQRCodeSuccess vibrates and hands the
 * text to handleScanResult. That method tests the text against a fixed chain of patterns and opens
 * printing, TV order, login, coupon, group, AR calendar, publish or web screens. openType, read
 * from the launching Intent, enables three of those branches. A picked image returning with
 * request code 1001 is decoded and fed into the same callback, and the camera and decoding are
 * started and stopped across the lifecycle callbacks.
 */
package cn.ixbetec.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.ixbetec.R;
import cn.ixbetec.common.utils.DeviceUtil;
import cn.ixbetec.download.image.ImageDownloader;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.mvp.model.bean.ExtraObj;
import cn.ixbetec.support.mvp.model.response.GeneralBookItemResponse;
import cn.ixbetec.support.utils.BookTypeUtil;
import cn.ixbetec.support.utils.UserPrefs;
import cn.ixbetec.support.utils.rx.SchedulerTransformers;
import cn.ixbetec.ui.calendar.magic.CalendarARActivity;
import cn.ixbetec.ui.calendar.magic.media.VideoCacheLoader;
import cn.ixbetec.ui.dialogs.TFProgressDialog;
import cn.ixbetec.ui.group.activity.GroupMainActivity;
import cn.ixbetec.ui.order.event.NameHolder;
import cn.ixbetec.ui.order.event.ValueHolder;
import cn.ixbetec.ui.pod.PodActivity;
import cn.ixbetec.ui.views.barcodescanner.CaptureActivity;
import cn.ixbetec.ui.views.barcodescanner.ScanSelectPicActivity;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import rx.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 二维码扫描
 */
public class ScanZBarActivity extends BasePresenterAppCompatActivity implements QRCodeView.Delegate {
  private static final String TAG = CaptureActivity.class.getSimpleName();
  private RelativeLayout openUpLayout, openDownLayout;
  @BindView(R.id.zbarview)
  ZBarView zbarview;
  /**
   * Stays 0 unless the Intent carried an openType extra, and 0 disables the coupon, pvcode and
   * group branches of handleScanResult.
   */
  private int openType;

  /**
   * Gives a 200 ms vibration on every successful decode, including decodes from a picked image.
   */
  private void vibrate2() {
    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    vibrator.vibrate(200);
  }

  public static void startScanZBar(Context context) {
    context.startActivity(new Intent(context, ScanZBarActivity.class));
  }

  /**
   * Sends the scanned key with the current user's uid. The outcome only shows a success or failure
   * toast, and the caller finishes the activity right after starting the request.
   */
  private void bindItv(String loginKey) {
    addSubscription(
        apiService.loginItvByKey(UserPrefs.getUserUid(), loginKey)
            .compose(SchedulerTransformers.io())
            .subscribe(response -> {
              Toast.makeText(ScanZBarActivity.this, "ITV端绑定成功",
                  0)
                  .show();
            }, e -> {
              Toast.makeText(ScanZBarActivity.this, "ITV端绑定失败", Toast.LENGTH_SHORT)
                  .show();
            }));
  }

  /**
   * Branches are tested in order and the first match wins, so a text containing printerId is
   * treated as a printer code even if it is also an http link. The plain http fallback and the
   * raw-text toast come last.
   */
  private void handleScanResult(String result) {
    Uri uri = Uri.parse(result);
    List<String> idList = null;
    List<String> sizeList = null;
    // Printer codes carry printerId and optional size query parameters, and only the first value
    // of each is used.
    if (result.contains("printerId")) {
      try {
        idList = uri.getQueryParameters("printerId");
        sizeList = uri.getQueryParameters("size");
      } catch (Exception e) {
      }
      if (idList != null && idList.size() > 0) {
        if (sizeList.size() > 0) {
          // size is expected as WIDTHxHEIGHT: "600x800" gives 600 and 800. "600" lacks a second
          // part and "ax800" fails to parse, and both are caught below as -1 and -1.
          String[] wh = sizeList.get(0)
              .split("x");
          int width;
          int height;
          try {
            width = Integer.parseInt(wh[0]);
            height = Integer.parseInt(wh[1]);
          } catch (RuntimeException e) {
            width = -1;
            height = -1;
          }
          ScanSelectPicActivity.start(
              ScanZBarActivity.this,
              idList.get(0),
              width,
              height);
        } else {
          ScanSelectPicActivity.start(
              ScanZBarActivity.this,
              idList.get(0),
              -1,
              -1);
        }
      }
    } else if (result.contains("tvOrderRequest")) {
      // The text is split on '&' and must give exactly five parts. Part 1 is the user id, part 2
      // is passed on, part 3 selects type 1, 4 or 0, and part 4 is parsed as an int.
      String[] values = result.split("&");
      if (values != null && values.length == 5) {
        String useId = values[1];
        // Only the logged-in user may act on the code, and any other uid gets a refusal toast.
        if (UserPrefs.getUserUid()
            .equals(useId)) {
          String type = values[3];
          switch (type) {
            case "1":
              MineTimeBookActivity.launchFromTv(
                  ScanZBarActivity.this,
                  UserPrefs.getUserUid(),
                  values[2],
                  1,
                  true,
                  Integer.parseInt(values[4]));
              break;
            case "4":
              MineTimeBookActivity.launchFromTv(
                  ScanZBarActivity.this,
                  UserPrefs.getUserUid(),
                  values[2],
                  4,
                  true,
                  Integer.parseInt(values[4]));
              break;
            case "0":
              MineTimeBookActivity.launchFromTv(
                  ScanZBarActivity.this,
                  UserPrefs.getUserUid(),
                  values[2],
                  0,
                  true,
                  Integer.parseInt(values[4]));
              break;
          }
        } else {
          Toast.makeText(
              ScanZBarActivity.this,
              "很抱歉，您不能打印别人的书",
              Toast.LENGTH_SHORT)
              .show();
        }
        // Reached for any five-part code, including a matching user with a type other than 1, 4 or
        // 0, which launches nothing.
        finish();
      }

    } else if (result.contains("loginKey")) {
      // Only the first loginKey value is bound, and without one the scanner stays open.
      List<String> loginKeys = uri.getQueryParameters("loginKey");
      if (loginKeys != null && loginKeys.size() > 0) {
        bindItv(loginKeys.get(0));
        finish();
      }
    } else if (openType == 1 && result.contains("YHQ:") && result.length() >= 12) {
      String couponCode = result.substring(result.indexOf(":") + 1, result.length());
      Log.i("----->", "couponCode:" + couponCode);
      EventBus.getDefault()
          .post(new NameHolder(couponCode));
      finish();
    } else if (openType == 2 && result.startsWith("http://m.scanapp.example/app.html?pvcode=")) {
      // 7 is the length of "pvcode=", so the value runs from just after it to the end of the text
      // and goes out as a ValueHolder event.
      String pvCode = result.substring(result.indexOf("pvcode=") + 7, result.length());
      Log.i("----->", "pvCode:" + pvCode);
      EventBus.getDefault()
          .post(new ValueHolder(pvCode));
      finish();
    } else if (openType == 3 && result.contains("&groupId=")) {
      try {
        // 9 is the length of "&groupId=", and an empty remainder leaves the scanner open.
        String groupId = result.substring(result.indexOf("&groupId=") + 9, result.length());
        Log.d("----->", "groupId:" + groupId);
        if (!TextUtils.isEmpty(groupId)) {
          GroupMainActivity.start(this, groupId);
          finish();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (result.startsWith("http://") && result.contains("/calendar/") && result.contains("/pod")) {
      Log.d("----->", "----->AR result:" + result);
      String orderId = null;
      String calendarId = null;
      if (result.contains("orderId=")) {
        // Everything after "orderId=" (8 characters) is taken as the order id, including any later
        // parameters.
        orderId = result.substring(result.indexOf("orderId=") + 8, result.length());
      } else if (result.contains("calendar/")) {
        // For ".../calendar/123/pod" the start is just past "calendar/" (9 characters) and the end
        // is the index of "/pod", giving "123".
        int startIndex = result.indexOf("calendar/") + 9;
        int endIndex = result.indexOf("/pod");
        if (startIndex > -1 && endIndex > -1) {
          calendarId = result.substring(startIndex, endIndex);
        }
      }
      // Unlike the other branches, this one does not finish here; downloadCalendarData finishes
      // only after a successful download.
      if (orderId != null || calendarId != null) {
        downloadCalendarData(orderId, calendarId);
      }
    } else if (result.contains("publish")) {
      try {
        String id = uri.getQueryParameter("id");
        String type = uri.getQueryParameter("type");
        String publish = uri.getQueryParameter("publish");
        String childId = uri.getQueryParameter("childId");
        // With no childId the plain capture start is used; otherwise childId is passed through the
        // child variant.
        if (TextUtils.isEmpty(childId)) {
          PodActivity.startPodWithCapture(
              ScanZBarActivity.this,
              id,
              BookTypeUtil.convertBookType(Integer.parseInt(type)),
              Integer.parseInt(publish),
              true);
        } else {
          PodActivity.startPodWithChildCapture(
              ScanZBarActivity.this,
              id,
              childId,
              BookTypeUtil.convertBookType(Integer.parseInt(type)),
              Integer.parseInt(publish),
              true);
        }
      } catch (RuntimeException e) {
        Log.e(TAG, "handleScanResult: ", e);
      }

    } else if (result.contains("http")) {
      // Any other text containing http opens in a web view, without finishing the scanner.
      WebViewActivity.startWebView(ScanZBarActivity.this, result, "");
    } else {
      Toast.makeText(this, "识别结果:" + result, Toast.LENGTH_SHORT)
          .show();
    }
  }

  public void Close(View view) {
    finish();
  }

  @Override
  public void onScanQRCodeOpenCameraError() {
    showMessage2("很抱歉，二维码扫描出现了一点问题~");
  }

  @Override
  public void onScanQRCodeSuccess(String result) {
    vibrate2();
    Log.d("result:", "result:" + result);
    handleScanResult(result);
  }

  public void clickHow(View view) {
    ScanGuideActivity.startScanGuide(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 1001 marks a return from image picking. The result_list extra is a JSON array whose first
    // object's localPath is decoded as a QR image, and an empty array, an empty decode or any
    // error ends the chain with only a log line.
    if (requestCode == 1001) {
      if (data != null) {
        String resultList = data.getStringExtra("result_list");
        Observable.defer(() -> Observable.just(resultList))
            .map(s -> JSON.parseArray(s))
            .filter(list -> list != null && list.size() > 0)
            .map(list -> list.getJSONObject(0))
            .map(obj -> obj.getString("localPath"))
            .map(path -> QRCodeDecoder.syncDecodeQRCode(path))
            .filter(result -> !TextUtils.isEmpty(result))
            .compose(SchedulerTransformers.io())
            .subscribe(result -> onScanQRCodeSuccess(result), throwable -> Log.d("throwable:", "throwable:" + throwable));
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 全屏并保持屏幕常亮
    getWindow().addFlags(
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_scan_zbar);
    ButterKnife.bind(this);
    // Registers this activity for scan results and camera errors. Decoding does not begin until
    // onResume calls startSpotDelay.
    zbarview.setDelegate(this);
    FrameLayout framelayout = (FrameLayout) findViewById(R.id.capture_frame);
    openType = getIntent().getIntExtra("openType", 0);

  }


  @Override
  protected void onDestroy() {
    zbarview.onDestroy();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    // Decoding stops on pause, but the camera stays open until onStop.
    zbarview.stopSpot();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    zbarview.startSpotDelay(200);
    openUpLayout = (RelativeLayout) findViewById(R.id.rl_capture_open_up);
    openDownLayout = (RelativeLayout) findViewById(R.id.rl_capture_open_down);
    // Half the screen height, e.g. 960 px on a 1920 px screen. After 500 ms the upper cover slides
    // up and the lower cover slides down by that much over 800 ms, and setFillAfter keeps them
    // moved so the preview stays uncovered.
    int screenHeight = DeviceUtil.getScreenHeight(this) / 2;
    TranslateAnimation upAnimation = new TranslateAnimation(0, 0, 0,
        -screenHeight);
    upAnimation.setRepeatCount(0);
    upAnimation.setFillAfter(true);
    upAnimation.setDuration(800);
    upAnimation.setStartOffset(500);

    openUpLayout.startAnimation(upAnimation);

    TranslateAnimation downAnimation = new TranslateAnimation(0, 0, 0,
        screenHeight);
    downAnimation.setRepeatCount(0);
    downAnimation.setFillAfter(true);
    downAnimation.setDuration(800);
    downAnimation.setStartOffset(500);
    openDownLayout.startAnimation(downAnimation);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The camera opens on start and closes in onStop, around the decode start and stop in onResume
    // and onPause.
    zbarview.startCamera();
    zbarview.showScanRect();
  }

  @Override
  public void onStop() {
    zbarview.stopCamera();
    super.onStop();
  }

  /**
   * openType 1, 2 or 3 lets this scanner accept coupon, pvcode or group codes respectively.
   */
  public static void startScanZBarWithType(Context context, int openType) {
    Intent intent = new Intent(context, ScanZBarActivity.class);
    intent.putExtra("openType", openType);
    context.startActivity(intent);
  }

  /**
   * Takes either id, and orderId wins when non-empty. The Rx chain fetches the book record, parses
   * its extra JSON into ExtraObj, then downloads the cover image and the cached video, replacing
   * each URL with the local file path.
   */
  private void downloadCalendarData(String orderId, String calendarId) {
    TFProgressDialog progress = new TFProgressDialog();
    progress.setDefaultMessage("AR素材加载中...");
    progress.show(getSupportFragmentManager(), "progress");
    addSubscription(
        Observable.just(orderId)
            .flatMap(s -> {
              // Stays empty when both ids are empty, so the chain completes without an item.
              Observable<GeneralBookItemResponse> o = Observable.empty();
              if (!TextUtils.isEmpty(orderId)) {
                o = apiService.getCalendarOrderInfo(orderId);
              } else if (!TextUtils.isEmpty(calendarId)) {
                o = apiService.getOpenBook(calendarId + "$6");
              }
              return o;
            })
            .map(response -> {
              if (response.success() && response.getData() != null &&
                  response.getData()
                      .getExtra() != null) {
                Log.d("-------->", "-------->Data Extra: " + response.getData()
                    .getExtra());
                return new Gson().fromJson(
                    response.getData()
                        .getExtra(),
                    ExtraObj.class);
              }
              // A failed response or one without extra yields null, which the next step turns into
              // an error.
              return null;
            })
            .flatMap(extra -> {
              if (extra != null) {
                return ImageDownloader.downloadImage(extra.getImg_url());
              }
              return Observable.error(
                  new RuntimeException("calendar extra object is null"));
            }, (extra, file) -> {
              if (file != null && file.exists()) {
                Log.d("-------->", "-------->AR cover image file: " +
                    file.getAbsolutePath());
                extra.setImg_url(file.getAbsolutePath());
                return extra;
              }
              return null;
            })
            .flatMap(extra -> {
              if (extra != null) {
                return VideoCacheLoader.getCachedVideo(extra.getVideo_url());
              }
              return Observable.error(
                  new RuntimeException("calendar extra object is null"));
            }, (extra, file) -> {
              if (file != null && file.exists()) {
                Log.d("-------->", "-------->AR video file: " +
                    file.getAbsolutePath());
                extra.setVideo_url(file.getAbsolutePath());
                return extra;
              }
              return null;
            })
            .compose(SchedulerTransformers.io())
            .subscribe(extra -> {
              progress.dismiss();
              if (extra != null) {
                // The camera is released before CalendarARActivity opens with the local image and
                // video paths.
                zbarview.stopCamera();
                CalendarARActivity.launch(
                    ScanZBarActivity.this,
                    extra.getImg_url(),
                    extra.getVideo_url());
                finish();
              } else {
                showMessage2("AR素材加载失败");
              }
            }, e -> {
              Log.e(TAG, "downloadCalendarData: ", e);
              progress.dismiss();
              showMessage2("AR素材加载失败");
            })
    );
  }
}
