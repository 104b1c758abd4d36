/*
 * Shows the AR screen for one calendar cover. launch packs a cover image path and a video URL into
 * the intent, and onCreate reads them back, initializes the EasyAR Engine and builds a GLView from
 * them. The GLView is attached to the root FrameLayout only once camera permission is confirmed,
 * either at once or later through onRequestPermissionsResult, which matches the result to the
 * callback stored under its request code. Pause and resume are forwarded to the GLView while it
 * exists.
 */
package cn.ixbetec.ui.calendar.magic;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.easyar.Engine;
import cn.ixbetec.R;
import cn.ixbetec.support.bases.BasePresenterAppCompatActivity;
import cn.ixbetec.support.utils.LogUtils2;
import cn.ixbetec.ui.calendar.magic.easyar.GLView;

import java.util.HashMap;

public class CalendarARActivity extends BasePresenterAppCompatActivity {

  @BindView(R.id.fl_ar_root) FrameLayout flArRoot;
  private GLView glView;

  @OnClick(R.id.iv_back) public void clickBack() {
    onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_magic_calendar_ar);
    ButterKnife.bind(this);

    // Keeps the display from dimming or sleeping while this window is visible.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // The extra keys must match those written in launch, and a missing extra reaches initAr as
    // null.
    initAr(getIntent().getStringExtra("cover_img_path"), getIntent().getStringExtra("video_url"));
  }

  @Override protected void onDestroy() {
    glView = null;
    super.onDestroy();
  }

  @Override protected void onPause() {
    if (glView != null) {
      glView.onPause();
    }
    super.onPause();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Only codes handed out by requestCamera are handled, and each callback is removed before it
    // runs so a code is answered once. A denied entry triggers onDenied. With no denied entry,
    // including an empty grantResults array, onGranted runs.
    if (permissionCallbacks.containsKey(requestCode)) {
      PermissionCallback callback = permissionCallbacks.get(requestCode);
      permissionCallbacks.remove(requestCode);
      boolean executed = false;
      for (int grantResult : grantResults) {
        if (grantResult != PackageManager.PERMISSION_GRANTED) {
          callback.onDenied();
          executed = true;
        }
      }
      if (!executed) {
        callback.onGranted();
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override protected void onResume() {
    super.onResume();
    // The GLView is created in onCreate, so it gets this call even before the permission callback
    // attaches it.
    if (glView != null) {
      glView.onResume();
    }
  }

  public static void launch(Context context, String coverImgPath, String videoUrl) {
    Intent intent = new Intent(context, CalendarARActivity.class);
    intent.putExtra("cover_img_path", coverImgPath);
    intent.putExtra("video_url", videoUrl);
    context.startActivity(intent);
  }

  private void initAr(String coverImgPath, String videoUrl) {
    // A failed Engine.initialize is only logged, and the GLView is still created and set up below.
    if (!Engine.initialize(this, "YOUR_EASYAR_LICENSE_KEY")) {
      LogUtils2.logError("HelloAR", "Initialization Failed.");
    }
    glView = new GLView(this, coverImgPath, videoUrl);

    // Attaching the view waits until camera access is known to be granted, and on denial nothing
    // is added to flArRoot.
    requestCamera(new PermissionCallback() {
      @Override public void onGranted() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );
        flArRoot.addView(glView, layoutParams);
      }

      @Override public void onDenied() {
        // do nothing
      }
    });
  }

  private interface PermissionCallback {
    void onDenied();

    void onGranted();
  }

  /**
   * Pending permission callbacks, keyed by request code. nextRequestCode starts at 0 and goes up
   * by one per request, so the first request uses 0 and the next uses 1.
   */
  private HashMap<Integer, PermissionCallback> permissionCallbacks = new HashMap<>();
  private int nextRequestCode = 0;

  @TargetApi(Build.VERSION_CODES.M)
  private void requestCamera(PermissionCallback callback) {
    // Before API 23 (M) the callback runs at once, and from M on a runtime request is made only
    // when CAMERA is not already held.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        int requestCode = nextRequestCode;
        nextRequestCode++;
        permissionCallbacks.put(requestCode, callback);
        requestPermissions(new String[]{android.Manifest.permission.CAMERA}, requestCode);
      } else {
        callback.onGranted();
      }
    } else {
      callback.onGranted();
    }
  }
}
