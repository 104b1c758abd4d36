/*
 * Binds the eight views of the camera capture screen to ScanCameraActivity's fields by id,
 * throwing through findRequiredView when the layout lacks any of them; unbind nulls every field so
 * the activity keeps no view references after teardown.
 */
package cn.ixbetec.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.ixbetec.R;

public class ScanCameraActivity$$ViewBinder<T extends cn.ixbetec.activities.ScanCameraActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Capture group, shown while taking a picture and swapped with the ll_finish group after the
    // shutter is pressed.
    view = finder.findRequiredView(source, R.id.rlTakeImage, "field 'mRlTakeImage'");
    target.mRlTakeImage = finder.castView(view, R.id.rlTakeImage, "field 'mRlTakeImage'");
    view = finder.findRequiredView(source, R.id.btnTakeImage, "field 'mBtnTakeImage'");
    target.mBtnTakeImage = finder.castView(view, R.id.btnTakeImage, "field 'mBtnTakeImage'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btnCancel, "field 'mBtnCancel'");
    // btnOk and ll_finish belong to the confirm group that appears once a picture is taken.
    view = finder.findRequiredView(source, R.id.btnOk, "field 'mBtnOk'");
    target.mBtnOk = finder.castView(view, R.id.btnOk, "field 'mBtnOk'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'mLlFinish'");
    target.mLlFinish = finder.castView(view, R.id.ll_finish, "field 'mLlFinish'");
    // The switch layout and its up and down panels drive the opening animation; their heights are
    // reset on every resume.
    view = finder.findRequiredView(source, R.id.scanner_switch_layout, "field 'mScannerSwitchLayout'");
    target.mScannerSwitchLayout = finder.castView(view, R.id.scanner_switch_layout, "field 'mScannerSwitchLayout'");
    view = finder.findRequiredView(source, R.id.scanner_switch_up, "field 'mScannerSwitchUp'");
    target.mScannerSwitchUp = finder.castView(view, R.id.scanner_switch_up, "field 'mScannerSwitchUp'");
    view = finder.findRequiredView(source, R.id.scanner_switch_down, "field 'mScannerSwitchDown'");
    target.mScannerSwitchDown = finder.castView(view, R.id.scanner_switch_down, "field 'mScannerSwitchDown'");
  }

  @Override public void unbind(T target) {
    target.mRlTakeImage = null;
    target.mBtnTakeImage = null;
    target.mBtnCancel = null;
    target.mBtnOk = null;
    target.mLlFinish = null;
    target.mScannerSwitchLayout = null;
    target.mScannerSwitchUp = null;
    target.mScannerSwitchDown = null;
  }
}
