/*
 * Binds the three TextViews of SecondDialogFragment by id from the dialog layout and clears them
 * on unbind. The fragment keeps this Unbinder from ButterKnife.bind and calls it in onDestroyView.
 * Calling unbind a second time throws IllegalStateException.
 */
package cn.ixbetec.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SecondDialogFragment_ViewBinding implements Unbinder {
  private SecondDialogFragment target;

  public SecondDialogFragment_ViewBinding(SecondDialogFragment target, View source) {
    this.target = target;

    target.tvSecondjudge = Utils.findRequiredViewAsType(source, R.id.tv_secondjudge, "field 'tvSecondjudge'", TextView.class);
    target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondjudge = null;
    target.tvDismiss = null;
    target.tvConfirm = null;
  }
}
