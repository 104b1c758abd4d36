/*
 * Connects ScanSelectPicActivity's four view fields to views found by id under a source view.
 * Utils.findRequiredViewAsType fails if a required view is absent or has the wrong type. unbind
 * nulls those fields and drops the target.
 */
package cn.ixbetec.ui.views.barcodescanner;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ScanSelectPicActivity_ViewBinding implements Unbinder {
  private ScanSelectPicActivity target;

  public ScanSelectPicActivity_ViewBinding(ScanSelectPicActivity target, View source) {
    this.target = target;

    target.fromPhone = Utils.findRequiredViewAsType(source, R.id.scan_pic_phone, "field 'fromPhone'", TextView.class);
    target.fromTime = Utils.findRequiredViewAsType(source, R.id.scan_pic_time, "field 'fromTime'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.scan_viewpager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ScanSelectPicActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromPhone = null;
    target.fromTime = null;
    target.mViewPager = null;
    target.toolbar = null;
  }
}
