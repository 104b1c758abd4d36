/*
 * Connects the eight view fields of ScanCameraActivity to views found under a root view, then
 * clears them again. The constructor looks up each id in the source view, checks its type and
 * stores it in the activity. unbind must be called once afterwards to drop those references.
 */
package cn.ixbetec.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ScanCameraActivity_ViewBinding implements Unbinder {
  private ScanCameraActivity activity;

  public ScanCameraActivity_ViewBinding(ScanCameraActivity activity, View source) {
    this.activity = activity;

    activity.mRlTakeImage = Utils.findRequiredViewAsType(source, R.id.rlTakeImage, "field 'mRlTakeImage'", RelativeLayout.class);
    activity.mBtnTakeImage = Utils.findRequiredViewAsType(source, R.id.btnTakeImage, "field 'mBtnTakeImage'", ImageButton.class);
    activity.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mBtnCancel'", ImageButton.class);
    activity.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'mBtnOk'", ImageButton.class);
    // llFinish is looked up as a RelativeLayout, so the layout's view with that id must be of that
    // type or the required lookup fails.
    activity.mLlFinish = Utils.findRequiredViewAsType(source, R.id.llFinish, "field 'mLlFinish'", RelativeLayout.class);
    activity.mScannerSwitchLayout = Utils.findRequiredViewAsType(source, R.id.scanner_switch_layout, "field 'mScannerSwitchLayout'", LinearLayout.class);
    activity.mScannerSwitchUp = Utils.findRequiredViewAsType(source, R.id.scanner_switch_up, "field 'mScannerSwitchUp'", RelativeLayout.class);
    activity.mScannerSwitchDown = Utils.findRequiredViewAsType(source, R.id.scanner_switch_down, "field 'mScannerSwitchDown'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScanCameraActivity activity = this.activity;
    // A second unbind finds the stored activity already null and throws, so each binding can be
    // released only once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mRlTakeImage = null;
    activity.mBtnTakeImage = null;
    activity.mBtnCancel = null;
    activity.mBtnOk = null;
    activity.mLlFinish = null;
    activity.mScannerSwitchLayout = null;
    activity.mScannerSwitchUp = null;
    activity.mScannerSwitchDown = null;
  }
}
