/*
 * Connects SafeBindPhoneActivity's fields and its phone_change click handler to views in the
 * source view, and releases them in unbind.
 */
package cn.ixbetec.ui.accountsafe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class SafeBindPhoneActivity_ViewBinding implements Unbinder {
  private SafeBindPhoneActivity target;

  /**
   * The activity has no field for phone_change, so this reference is the only handle unbind has
   * for clearing its listener.
   */
  private View viewPhoneChange;

  public SafeBindPhoneActivity_ViewBinding(final SafeBindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bindPhoneInfo = Utils.findRequiredViewAsType(source, R.id.bind_phone_info, "field 'bindPhoneInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_change, "method 'onViewClicked'");
    viewPhoneChange = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SafeBindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bindPhoneInfo = null;

    // The listener is removed here because this view is not one of the target fields nulled above.
    viewPhoneChange.setOnClickListener(null);
    viewPhoneChange = null;
  }
}
