/*
 * Fills ScanGuideActivity's toolbar field from the view with the toolbar id and clears it on
 * unbind. A second unbind throws because the stored activity is already null.
 */
package cn.ixbetec.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ScanGuideActivity_ViewBinding implements Unbinder {
  private ScanGuideActivity activity;

  public ScanGuideActivity_ViewBinding(ScanGuideActivity activity, View source) {
    this.activity = activity;

    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ScanGuideActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbar = null;
  }
}
