/*
 * Butter Knife binder for AccountUnbindActivity. It fills the toolbar, icon and name fields from
 * the root view and wires the unbind button to onViewClicked through a debounced listener; unbind
 * clears those fields and the listener and may be called only once.
 */
package cn.ixbetec.ui.accountsafe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ixbetec.R;

public class AccountUnbindActivity_ViewBinding implements Unbinder {
  private AccountUnbindActivity target;

  private View accountUnbindView;

  public AccountUnbindActivity_ViewBinding(final AccountUnbindActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.otherAccountIcon = Utils.findRequiredViewAsType(source, R.id.other_account_icon, "field 'otherAccountIcon'", ImageView.class);
    target.accountBindName = Utils.findRequiredViewAsType(source, R.id.account_bind_name, "field 'accountBindName'", TextView.class);
    // The button has no field in the activity; its view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.account_unbind, "method 'onViewClicked'");
    accountUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountUnbindActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.otherAccountIcon = null;
    target.accountBindName = null;

    accountUnbindView.setOnClickListener(null);
    accountUnbindView = null;
  }
}
