/*
 * Binds ApplyMergeSuccessActivity's toolbar and tip_text fields to views in the source view, and
 * clears them on unbind. No click handlers are wired, so unbind only nulls the fields.
 */
package cn.ixbetec.ui.accountsafe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class ApplyMergeSuccessActivity_ViewBinding implements Unbinder {
  private ApplyMergeSuccessActivity target;

  public ApplyMergeSuccessActivity_ViewBinding(ApplyMergeSuccessActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyMergeSuccessActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tipText = null;
  }
}
