/*
 * Stores three radio buttons from the source layout in the dialog's fields and sends clicks on the
 * ok and cancel views to the dialog's btnClick, which receives the tapped view to tell the two
 * apart. unbind clears the fields and listeners, and a second call throws.
 */
package cn.ixbetec.ui.order.views;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SelectPayWayDialog_ViewBinding implements Unbinder {
  private SelectPayWayDialog target;
  private View okView;
  private View cancelView;

  public SelectPayWayDialog_ViewBinding(final SelectPayWayDialog target, View source) {
    this.target = target;
    // Each lookup throws IllegalStateException if the id is missing or the view is not a
    // RadioButton.
    target.mZhifub = Utils.findRequiredViewAsType(source, R.id.rb_zhifb, "field 'mZhifub'", RadioButton.class);
    target.mWexin = Utils.findRequiredViewAsType(source, R.id.rb_wexin, "field 'mWexin'", RadioButton.class);
    target.mUppay = Utils.findRequiredViewAsType(source, R.id.rb_uppay, "field 'mUppay'", RadioButton.class);
    // Neither button has a dialog field, so okView and cancelView are kept only so that unbind can
    // detach their listeners.
    View view = Utils.findRequiredView(source, R.id.btn_ok, "method 'btnClick'");
    this.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btnClick'");
    this.cancelView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override // butterknife.internal.DebouncingOnClickListener
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override // butterknife.Unbinder
  public void unbind() {
    SelectPayWayDialog target = this.target;
    if (target != null) {
      // target is cleared first so that a repeated unbind fails the null check and throws.
      this.target = null;
      target.mZhifub = null;
      target.mWexin = null;
      target.mUppay = null;
      this.okView.setOnClickListener(null);
      this.okView = null;
      this.cancelView.setOnClickListener(null);
      this.cancelView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
