/*
 * Fills ScanZBarActivity's zbarview field from the source view, which must hold a ZBarView there.
 * unbind sets the field back to null and throws if called a second time.
 */
package cn.ixbetec.ui.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.ixbetec.R;

public class ScanZBarActivity_ViewBinding implements Unbinder {
  private ScanZBarActivity activity;

  public ScanZBarActivity_ViewBinding(ScanZBarActivity activity, View source) {
    this.activity = activity;

    activity.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZBarView.class);
  }

  @Override
  public void unbind() {
    ScanZBarActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.zbarview = null;
  }
}
